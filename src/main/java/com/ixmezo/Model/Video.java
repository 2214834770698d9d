/*
 * One video of a play list, stored as a Sugar row and also passed around in memory for display.
 * ResposeProcessor fills it from JSON using the Y_VIDEOKEY_ constants. UiVideosList copies its
 * fields into intent extras to open the description screen.
 */
package com.ixmezo.Model;

import android.content.Context;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

public class Video extends SugarRecord<Video>{
	

	// vales....................................................................................................
	public String videoId;
	public String title;
	public String description;
	public String published;
	public String duration;
	/**
	 * Counts and rating are kept as the strings found in the JSON. No number parsing is done, so
	 * any value, even a non-numeric one, is stored unchanged.
	 */
	public String favoCount;
	public String viewCount;
	public String dislikesCount;
	public String likesCount;
	public String rating;
	public String ratersCount;
	public String rtspF;
	public String rtspS;
	/**
	 * Id of the owning play list, stored as the PARENT_ID column that DbController.getVideos
	 * filters on.
	 */
	public String parentId;
	
	// apiKeys....................................................................................................
	@Ignore public static String Y_VIDEOKEY_TITLE = "title";
	@Ignore public static String Y_VIDEOKEY_DESCRIPTION = "description";
	@Ignore public static String Y_VIDEOKEY_PUBLISHED = "published";
	@Ignore public static String Y_VIDEOKEY_DURATION = "duration";
	@Ignore public static String Y_VIDEOKEY_ID = "videoid";
	@Ignore public static String Y_VIDEOKEY_FAVORITES_COUNT = "favoriteCount";
	@Ignore public static String Y_VIDEOKEY_VIEW_COUNT = "viewCount";
	@Ignore public static String Y_VIDEOKEY_DIS_LIKES_COUNT = "numDislikes";
	@Ignore public static String Y_VIDEOKEY_LIKES_COUNT = "numLikes";
	@Ignore public static String Y_VIDEOKEY_RATING = "rating";
	@Ignore public static String Y_VIDEOKEY_RATERS_COUNT = "numRaters";
	@Ignore public static String Y_VIDEOKEY_RTSP1 = "rtsp1";
	@Ignore public static String Y_VIDEOKEY_RTSP2 = "rtsp2";

	public Video(Context ctx) {
		super(ctx);
	}
	
	public Video(Context ctx,String videoId, String title,
			String description, String published, String duration,
			String favoCount, String viewCount, String dislikesCount,
			String likesCount, String rating, String ratersCount,
			String rtsp_f, String rtsp_s, String parent_id) {
		super(ctx);
	
		this.videoId = videoId;
		this.title = title;
		this.description = description;
		this.published = published;
		this.duration = duration;
		this.favoCount = favoCount;
		this.viewCount = viewCount;
		this.dislikesCount = dislikesCount;
		this.likesCount = likesCount;
		this.rating = rating;
		this.ratersCount = ratersCount;
		this.rtspF = rtsp_f;
		this.rtspS = rtsp_s;
		this.parentId = parent_id;
	}

	

}
