/*
 * Reads stored play lists, their videos and favorites back through Sugar ORM queries. getPlayLists
 * loads every PlayList row and then fills each one's video list from the Video rows whose parent
 * id equals that play list's playId.
 */
package com.ixmezo.Controllers;

import android.content.Context;

import com.ixmezo.Model.Favorites;
import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;

import java.util.ArrayList;

public class DbController {
	Context ctx;

	public DbController(Context ctx) {
		super();
		this.ctx = ctx;
	}
	
	public ArrayList<PlayList>getPlayLists(){
		ArrayList<PlayList>playLists = new ArrayList<PlayList>();
		ArrayList<PlayList>playListsWithoutVieos = (ArrayList<PlayList>) PlayList.listAll( PlayList.class );
		for (int x = 0; x < playListsWithoutVieos.size(); x++) {
			PlayList p = playListsWithoutVieos.get(x);
			// The video list is not stored with the play list, so it is rebuilt here from the
			// Video table on every load.
			p.videos = this.getVideos(p.playId);
			playLists.add(p);
		}
		
		return playLists;
	}
	
	public ArrayList<Video>getVideos(String parentId){
		ArrayList<Video>videos = (ArrayList<Video>) Video.find(Video.class," PARENT_ID = ? ",new String[]{parentId});
		
		return  videos;
	}
	
	
	/**
	 * A video counts as a favorite when at least one Favorites row carries its id; zero matching
	 * rows returns false.
	 */
	public Boolean isFavorted(String videoId){
		ArrayList<Favorites>videos = (ArrayList<Favorites>) Favorites.find(Favorites.class," VIDEO_ID = ? ",new String[]{videoId});
		
		if(videos.size()>0)
			return true;
		else 
			return false;
	}

}
