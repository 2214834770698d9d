/*
 * Wraps a video id string by passing it unchanged to YouTubeId.
 */
package com.ixmezo.play;

public class VideoId extends YouTubeId {
	public VideoId(String pId) {
		super(pId);
	}
}
