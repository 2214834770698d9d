/*
 * Stored favorite-video record with the same fields as Video, kept in its own Sugar table apart
 * from the cached play lists. DbController.isFavorted finds rows by their videoId.
 */
package com.ixmezo.Model;

import android.content.Context;

import com.orm.SugarRecord;

public class Favorites extends SugarRecord<Favorites> {
	
	// vales....................................................................................................
		public String videoId;
		public String title;
		public String description;
		public String published;
		public String duration;
		public String favoCount;
		public String viewCount;
		public String dislikesCount;
		public String likesCount;
		public String rating;
		public String ratersCount;
		public String rtspF;
		public String rtspS;
		public String parentId;
		
		/**
		 * This constructor takes only a context and leaves every field null.
		 */
		public Favorites(Context ctx) {
			super(ctx);
		}
		
		/**
		 * Copies each argument into its field, with rtsp_f and rtsp_s going to rtspF and rtspS and
		 * parent_id to parentId. The argument order is the same as the Video constructor's, so a
		 * video's values can be passed straight through.
		 */
		public Favorites(Context ctx,String videoId, String title,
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
