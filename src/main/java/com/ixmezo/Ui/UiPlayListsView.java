/*
 * Lists play lists from the local database or, when none are stored, from the network feed. Taps
 * and search submissions are reported to an onPlayListViewListener. After a network load it shows
 * the list and selects the first play list. Three seconds later it saves everything on a
 * background thread.
 */
package com.ixmezo.Ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmezo.Adapters.PlayListAdapter;
import com.ixmezo.Controllers.DbController;
import com.ixmezo.Controllers.ResposeProcessor;
import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;
import com.ixmezo.R;
import com.elritor.lib.InternetConnections.ConnectionController;
import com.elritor.lib.ui.ProgressHUD;

import java.util.ArrayList;

import org.apache.http.HttpResponse;

public class UiPlayListsView extends ModelFragment implements ConnectionController.onConnectionController {
	ListView lv;
	DbController db;
	View footer;
	/**
	 * May be null; row taps and search submissions are then ignored.
	 */
	private onPlayListViewListener listener;
	TextView tv_channel_name;
	ArrayList<PlayList>feed = new ArrayList<PlayList>();
	EditText ed;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header, so play lists start at 1
		if((position-1)!= feed.size()){
			// Subtracting one maps the row position to the feed index, so row 3 is feed item 2.
			PlayList p = this.feed.get(position-1);
			if(listener!=null)
				listener.onChoosePlayListWithVideos(p);
			
		}
		
	}

	@Override
	public View initViews(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ui_play_list_view, null);
		db = new DbController(ac);
		View header =inflater.inflate(R.layout.modl_play_list_view_header, null);
		footer  =inflater.inflate(R.layout.modl_play_list_view_footer, null);
		lv = (ListView) v.findViewById(R.id.lv);
	    lv.setOnItemClickListener(this);
	    lv.addHeaderView(header);
	    
	    ed  = (EditText)header.findViewById(R.id.ed_search);
	    ed.addTextChangedListener(this.txtWatcher);
	    tv_channel_name = (TextView) header.findViewById(R.id.tv_channel_name);
	    tv_channel_name.setTypeface(Typeface.createFromAsset(ac.getAssets(), "fonts/font.otf"));
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Stored rows come back with their videos reattached. An empty table means nothing is
		// cached, so the network is used instead.
		feed = db.getPlayLists();
		if(feed.size() == 0){
			getFeedFromInternet();
		}else{
			PlayListAdapter ad = new PlayListAdapter(ac, R.layout.model_row_play_list,feed);
			lv.setAdapter(ad);
		}
		
		
	}
	
	public void getFeedFromInternet(){
		// The cache is cleared before the request. Because onConnectionError does nothing, a
		// failed request leaves the tables empty, and the next time the view is created it fetches
		// again.
		PlayList.deleteAll(PlayList.class);
		Video.deleteAll(Video.class);
		
		ConnectionController  connection = new ConnectionController(ac, 1000);
		connection.setLoadingDialogCancelableStatus(false);
		connection.setShowLoadingDialog(true);
		connection.setOnConnectionDone(this);
		connection.setLoadingDialogMSG(ac.getString(R.string.loading_play_lists));
		String link = getString(R.string.FEED_URL)+"?id="+getString(R.string.CHANNEL_ID)+"&password=YOUR_FEED_PASSWORD";
		connection.startGetConnectoin(link);
	}
	
	TextWatcher txtWatcher = new TextWatcher(){

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			String word = ed.getText().toString();
			// a trailing newline means the user submitted the search
			if(word.length() > 1){
				// Pressing Enter after "cats" gives "cats\n". The newline is removed, the field is
				// reset to "cats", and that change re-enters this method but stops because the
				// last character is no longer a newline. A lone "\n" fails the length test.
				if(word.charAt(word.length() - 1) == '\n'){
					word = word.replace("\n", "");
					if(listener!=null){
						ed.setText(word);
						listener.onSearchStarted(word);
					}
					
				}
			}
		}
		
	};



	@Override
	public void onConnectionStarted(int code, String url) {
		
	}

	@Override
	public void onConnectionDone(int code, String respose,
			HttpResponse httpResponse) {
		// A parse failure gives an empty or partial list, which is still shown and later saved.
		feed = ResposeProcessor.getPlayLists(respose,ac);
		PlayListAdapter ad = new PlayListAdapter(ac, R.layout.model_row_play_list,feed);
		lv.setAdapter(ad);
		this.showFirstPlayList();
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				saveData();
			}
		}, 3000);
		
	}
	private void saveData(){
		final ProgressHUD mProgressHUD = ProgressHUD.show(ac, ac.getString(R.string.saving_play_lists), true,false, null);   
		// Keeps the current list so that a later reload replacing feed does not change what this
		// thread saves.
		final  ArrayList<PlayList> feedToSave = feed;
		Thread t  = new Thread(new Runnable() {
			@Override
			public void run() {
				for (int x = 0; x < feedToSave.size(); x++) {
					PlayList p  = feedToSave.get(x);
					// Each play list row is saved before its videos; videos link to it only
					// through parentId, not through the row id.
					p.save();
					for (int y = 0; y < p.videos.size(); y++) {
						Video v  = p.videos.get(y);
						v.save();
					}
				}
				
				Log.d("saveData();", "finished");
				// The progress view is dismissed on the UI thread because this code runs on the
				// worker thread.
				ac.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mProgressHUD.dismiss();					
					}
				});
			}
		});
		t.start();

	}


	@Override
	public void onConnectionError(int code, String error) {
		
	}

	public onPlayListViewListener getListener() {
		return listener;
	}

	public void setListener(onPlayListViewListener listener) {
		this.listener = listener;
	}

	public interface onPlayListViewListener{

		public void onChoosePlayListWithVideos(PlayList playList);

		void onSearchStarted(String word);
		
	}

	public void showFirstPlayList() {
		// Does nothing when the list is null or empty; otherwise passes the first play list to the
		// listener.
		if(feed!=null){
			if(feed.size() > 0){
				listener.onChoosePlayListWithVideos( this.feed.get(0));
			}
		}
	}
	
}
