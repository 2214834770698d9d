/*
 * Shows stored favorites in a list and opens the video description screen for a tapped one.
 * initViews must run before showVideos, which swaps in a new list and shows or hides the
 * empty-list message. The list has no header, so a row position indexes the list directly.
 */
package com.ixmezo.Ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmezo.Act_VideoDescription;
import com.ixmezo.Adapters.FavoritesListAdapter;
import com.ixmezo.Model.Favorites;
import com.ixmezo.R;

import java.util.ArrayList;

public class UiFavorites extends ModelFragment{
	ListView lv;
	TextView tv_title,tv_no_favos;
	ArrayList<Favorites>feed;


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The extras use the same keys as UiVideosList, so the description screen gets one shape
		// of data from either list.
		Intent n = new Intent(ac,
				Act_VideoDescription.class);
		Favorites video = this.feed.get(position);
		n.putExtra("videoId", video.videoId);
		n.putExtra("title", video.title);
		n.putExtra("description", video.description);
		n.putExtra("published", video.published);
		n.putExtra("duration", video.duration);
		n.putExtra("favoCount", video.favoCount);
		n.putExtra("viewCount", video.viewCount);
		n.putExtra("dislikesCount", video.dislikesCount);
		n.putExtra("likesCount", video.likesCount);
		n.putExtra("rating", video.rating);
		n.putExtra("ratersCount", video.ratersCount);
		n.putExtra("rtspF", video.rtspF);
		n.putExtra("rtspS", video.rtspS);
		n.putExtra("parentId", video.parentId);

	
		ac.startActivity(n);
	}
	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ui_favorites, null);
		lv = (ListView) v.findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_no_favos = (TextView) v.findViewById(R.id.tv_no_favos);
		tv_title.setTypeface(Typeface.createFromAsset(ac.getAssets(), "fonts/font.otf"));
		tv_no_favos.setTypeface(Typeface.createFromAsset(ac.getAssets(), "fonts/font.otf"));
		return v;
	}
	
	public void showVideos(ArrayList<Favorites>videos){
		// An empty list shows the no-favorites text; when hidden, INVISIBLE rather than GONE keeps
		// its layout space.
		if(videos.size()==0){
			tv_no_favos.setVisibility(View.VISIBLE);
		}else{
			tv_no_favos.setVisibility(View.INVISIBLE);
		}

		// feed is replaced together with the adapter so that onItemClick positions match the rows
		// on screen.
		this.feed = videos;
		// Rows reuse the play-list row layout.
		FavoritesListAdapter ad = new FavoritesListAdapter(ac, R.layout.model_row_play_list, this.feed);
		lv.setAdapter(ad);
	}
	
}
