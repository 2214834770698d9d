// Plain stand-in for Parse's installation record, which is not rebuilt: saving sends nothing.
package com.parse;

public class ParseInstallation {
	private static final ParseInstallation CURRENT = new ParseInstallation();

	public static ParseInstallation getCurrentInstallation() {
		return CURRENT;
	}

	public void saveInBackground() {
	}
}
