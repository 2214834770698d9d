package com.ixmezo.play;

/**
 * An id of something on YouTube, as its subclasses' constructors pass it.
 */
public class YouTubeId {

	protected String mId;

	public YouTubeId(String pId) {
		mId = pId;
	}

	public String getId() {
		return mId;
	}

}
