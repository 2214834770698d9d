/*
 * Wraps a playlist id string by passing it unchanged to YouTubeId.
 */
package com.ixmezo.play;

public class PlaylistId extends YouTubeId {
	public PlaylistId(String pId) {
		super(pId);
	}
}
