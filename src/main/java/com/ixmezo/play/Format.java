package com.ixmezo.play;

/**
 * A stream format, identified by the numeric id that leads its format string.
 */
public class Format {

	protected int mId;

	public Format(String pFormatString) {
		// Only the text before the first '/' counts, so "18/640x360" gives 18. A non-number throws
		// NumberFormatException.
		mId = Integer.parseInt(pFormatString.split("/")[0]);
	}

	public Format(int pId) {
		mId = pId;
	}

	public int getId() {
		return mId;
	}

	@Override
	public boolean equals(Object pObject) {
		return (pObject instanceof Format) && ((Format) pObject).mId == mId;
	}

}
