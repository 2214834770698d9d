package com.ixmezo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritor.lib.Controllers.DrawableManager;
import com.ixmezo.Model.PlayList;
import com.ixmezo.R;

import java.util.ArrayList;

/**
 * Adapter over PlayList items: the thumbnail and the title of each play list.
 */
public class PlayListAdapter extends BaseAdapter {

	Context c;
	int resource;
	ArrayList<PlayList> playLists;

	public PlayListAdapter(Context context, int resource,
			ArrayList<PlayList> playLists) {
		super();
		this.c = context;
		this.resource = resource;
		this.playLists = playLists;
	}

	@Override
	public int getCount() {
		return playLists.size();
	}

	@Override
	public PlayList getItem(int position) {
		return playLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayList playList = getItem(position);
		View v1 = LayoutInflater.from(c).inflate(resource, null);
		TextView title = (TextView) v1.findViewById(R.id.video_item_title);
		title.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/font.otf"));
		title.setText(playList.title);
		new DrawableManager(c).fetchDrawableOnThread("http://i.ytimg.com/vi/"
				+ playList.thumbId + "/hqdefault.jpg",
				(ImageView) v1.findViewById(R.id.img_thumm), true, true, false, 0);
		return v1;
	}

}
