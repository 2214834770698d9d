/*
 * Renders play lists through row, a static helper that FavoritesListAdapter also uses. Each call
 * inflates the given layout, sets the title in an asset font and starts a thumbnail download
 * through DrawableManager. The thumbnail URL is built from the video id passed in, which for a
 * play list is its thumbId.
 */
package com.ixmezo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritor.lib.Controllers.DrawableManager;
import com.ixmezo.Model.PlayList;
import com.ixmezo.R;

import java.util.ArrayList;

/**
 * Adapter over PlayList items: the thumbnail and the title of each play list.
 */
public class PlayListAdapter extends ArrayAdapter<PlayList> {

	int resource;

	public PlayListAdapter(Context context, int resource,
			ArrayList<PlayList> playLists) {
		super(context, resource, playLists);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayList playList = getItem(position);
		return row(getContext(), resource, playList.title, playList.thumbId);
	}

	/** A row of the resource layout with this title and the thumbnail of this video. */
	static View row(Context c, int resource, String title, String videoId) {
		// A new view is inflated on every call. Any row already shown keeps its own in-flight
		// image request.
		View v1 = LayoutInflater.from(c).inflate(resource, null);
		TextView tv_title = (TextView) v1.findViewById(R.id.video_item_title);
		// The font is read from assets again for each row.
		tv_title.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/font.otf"));
		tv_title.setText(title);
		// DrawableManager's map is static, so a thumbnail already fetched for any row is set at
		// once. Otherwise the image appears when the download finishes.
		new DrawableManager(c).fetchDrawableOnThread("http://i.ytimg.com/vi/"
				+ videoId + "/hqdefault.jpg",
				(ImageView) v1.findViewById(R.id.img_thumm), true, true, false, 0);
		return v1;
	}

}
