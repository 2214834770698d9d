/*
 * Shows the videos of one play list and opens the description screen for a tapped video. The menu
 * and favorites buttons are forwarded to an OnUiVideosListListener. showVideos must follow
 * initViews, and feed stays tied to the adapter, so a row position indexes it directly.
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
import com.ixmezo.Adapters.VideoListAdapter;
import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;
import com.ixmezo.R;
import com.elritor.lib.ui.ButtonWithHover;

import java.util.ArrayList;

public class UiVideosList extends ModelFragment implements View.OnClickListener{
	ListView lv;
	TextView tv_play_list_title;
	ButtonWithHover btn_menu,btn_favos;
	private OnUiVideosListListener listener;
	ArrayList<Video>feed;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent n = new Intent(ac,
				Act_VideoDescription.class);
		// Every Video field is copied under a key equal to its field name, the same keys
		// UiFavorites uses.
		Video video = this.feed.get(position);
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
		View v = inflater.inflate(R.layout.ui_video_list, null);
		lv = (ListView) v.findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		btn_menu = (ButtonWithHover) v.findViewById(R.id.btn_menu);
		btn_favos= (ButtonWithHover) v.findViewById(R.id.btn_favos);
		btn_menu.setOnClickListener(this);
		btn_favos.setOnClickListener(this);
		tv_play_list_title = (TextView) v.findViewById(R.id.tv_play_list_title);
		tv_play_list_title.setTypeface(Typeface.createFromAsset(ac.getAssets(), "fonts/font.otf"));
		return v;
	}
	
	/**
	 * Uses the play list's in-memory videos, so those must already be filled by ResposeProcessor
	 * or DbController. The title comes from the same play list.
	 */
	public void showVideos(PlayList playList){
		tv_play_list_title.setText(playList.title);

		this.feed = playList.videos;
		// A new adapter is built on every call, replacing the previous play list's rows.
		VideoListAdapter ad = new VideoListAdapter(ac, R.layout.model_row_video_list, this.feed);
		lv.setAdapter(ad);
	}
	@Override
	public void onClick(View v) {
		// Dispatches by view id; each button acts only when a listener is set, and other ids are
		// ignored.
		switch (v.getId()) {
		case R.id.btn_menu:
			if(listener!=null)
				listener.openMenu();
			break;
		case R.id.btn_favos:
			if(listener!=null)
				listener.openFavos();
			break;
		}
	}
	
	public OnUiVideosListListener getListener() {
		return listener;
	}

	public void setListener(OnUiVideosListListener listener) {
		this.listener = listener;
	}

	/**
	 * Implemented by the host to open the favorites or the menu when the matching button is
	 * pressed.
	 */
	public interface OnUiVideosListListener{
		public void openFavos();
		public void openMenu();
	}
}
