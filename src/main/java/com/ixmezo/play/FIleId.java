/*
 * Wraps a file id string by passing it unchanged to YouTubeId.
 */
package com.ixmezo.play;

public class FIleId extends YouTubeId {
	public FIleId(String pId) {
		super(pId);
	}
}
