/*
 * Turns a JSON play-list response into PlayList objects, each carrying Video objects built from
 * its nested "videos" array. The JSON field names come from the key constants on PlayList and
 * Video. Nothing is saved here: the objects are only built, and the caller decides when to store
 * them.
 */
package com.ixmezo.Controllers;

import android.content.Context;

import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResposeProcessor {
	public static ArrayList<PlayList>getPlayLists(String respose,Context ctx){
		ArrayList<PlayList>playLists = new ArrayList<PlayList>();
		// Any JSONException ends the loop and returns the play lists built so far. It can come
		// from malformed text, a missing "feed" array or a missing key. For example, if the second
		// of three entries lacks "thumbId", one play list is returned.
		try {
			JSONObject obj_respose= new JSONObject(respose);
			JSONArray array_feed = obj_respose.getJSONArray("feed");
			for (int x = 0; x < array_feed.length(); x++) {
				JSONObject obj = array_feed.getJSONObject(x);
				String id = obj.get(PlayList.Y_PLAY_LIST_KEY_ID).toString();
				String title = obj.get(PlayList.Y_PLAY_LIST_KEY_TITLE).toString();
				String published = obj.get(PlayList.Y_PLAY_LIST_KEY_PUBLISHED).toString();
				String thimbId = obj.get(PlayList.Y_PLAY_LIST_KEY_THUMB_ID).toString();
				String viewsCount = obj.get(PlayList.Y_PLAY_LIST_KEY_VIDEOS_COUNT).toString();
				// Video parsing catches its own errors, so a bad video only shortens this play
				// list's video list and does not stop the play lists after it.
				ArrayList<Video>vides = getVideos(obj.getJSONArray(PlayList.Y_PLAY_LIST_KEY_VIDEOS),id,ctx);
				
				PlayList p = new PlayList(ctx,title,id,published,thimbId,viewsCount);
				p.videos = vides;
				playLists.add(p);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playLists;
	}
	
	public static ArrayList<Video>getVideos(JSONArray vids,String parentId,Context ctx){
		ArrayList<Video>videos = new ArrayList<Video>();
		try {
			for (int x = 0; x < vids.length(); x++) {
				JSONObject obj = vids.getJSONObject(x);
				String title = obj.get(Video.Y_VIDEOKEY_TITLE).toString();
				String description = obj.get(Video.Y_VIDEOKEY_DESCRIPTION).toString();
				String published = obj.get(Video.Y_VIDEOKEY_PUBLISHED).toString();
				String duration = obj.get(Video.Y_VIDEOKEY_DURATION).toString();
				String id = obj.get(Video.Y_VIDEOKEY_ID).toString();
				String favoCount = obj.get(Video.Y_VIDEOKEY_FAVORITES_COUNT).toString();
				String viewCount = obj.get(Video.Y_VIDEOKEY_VIEW_COUNT).toString();
				String disLikesCount = obj.get(Video.Y_VIDEOKEY_DIS_LIKES_COUNT).toString();
				String likesCount = obj.get(Video.Y_VIDEOKEY_LIKES_COUNT).toString();
				String rating = obj.get(Video.Y_VIDEOKEY_RATING).toString();
				String ratersCount = obj.get(Video.Y_VIDEOKEY_RATERS_COUNT).toString();
				String rtsp1 = obj.get(Video.Y_VIDEOKEY_RTSP1).toString();
				String rtsp2 = obj.get(Video.Y_VIDEOKEY_RTSP2).toString();
					
				// parentId is the enclosing play list's id, which DbController later queries on to
				// reattach these videos.
				Video v = new Video(ctx, id,title,description,published,duration,favoCount,viewCount,disLikesCount,likesCount,rating,ratersCount,rtsp1,rtsp2,parentId);
				videos.add(v);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return videos;
	}

}
