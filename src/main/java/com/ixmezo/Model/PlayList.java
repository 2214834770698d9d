/*
 * Stored play list: the scalar fields form a Sugar table row, and the video list is not stored.
 * ResposeProcessor fills that list from JSON, and DbController fills it from stored Video rows.
 * The static keys name the JSON fields read for each play list.
 */
package com.ixmezo.Model;

import android.content.Context;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.ArrayList;

public class PlayList extends SugarRecord<PlayList> {
	


	// vales....................................................................................................
	public String title;
	/**
	 * Holds the JSON play list id; Video.parentId holds the same value to link videos to this play
	 * list.
	 */
	public String playId;
	public String published;
	public String thumbId;
	public String videosCount;
	/**
	 * Excluded from the table, so it is null on rows loaded straight from the database until
	 * DbController assigns it.
	 */
	@Ignore public ArrayList<Video>videos;
	
	// apiKeys....................................................................................................
	@Ignore public static String Y_PLAY_LIST_KEY_TITLE = "title";
	@Ignore public static String Y_PLAY_LIST_KEY_ID = "playlistId";
	@Ignore public static String Y_PLAY_LIST_KEY_PUBLISHED = "published";
	@Ignore public static String Y_PLAY_LIST_KEY_THUMB_ID = "thumbId";
	@Ignore public static String Y_PLAY_LIST_KEY_VIDEOS_COUNT = "videosCount";
	@Ignore public static String Y_PLAY_LIST_KEY_VIDEOS = "videos";
	
	public PlayList(Context ctx) {
		super(ctx);
	}
	
	public PlayList(Context ctx,String title, String playId, String published,String thumbId, String videosCount) {
		super(ctx);
		this.title = title;
		this.playId = playId;
		this.published = published;
		this.thumbId = thumbId;
		this.videosCount = videosCount;
	}

	

}
