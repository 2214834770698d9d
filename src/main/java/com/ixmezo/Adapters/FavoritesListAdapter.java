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
import com.ixmezo.Model.Favorites;
import com.ixmezo.R;

import java.util.ArrayList;

/**
 * Adapter over Favorites items: the thumbnail and the title of each favorite video.
 */
public class FavoritesListAdapter extends BaseAdapter {

	Context c;
	int resource;
	ArrayList<Favorites> favorites;

	public FavoritesListAdapter(Context context, int resource,
			ArrayList<Favorites> favorites) {
		super();
		this.c = context;
		this.resource = resource;
		this.favorites = favorites;
	}

	@Override
	public int getCount() {
		return favorites.size();
	}

	@Override
	public Favorites getItem(int position) {
		return favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Favorites favorite = getItem(position);
		View v1 = LayoutInflater.from(c).inflate(resource, null);
		TextView title = (TextView) v1.findViewById(R.id.video_item_title);
		title.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/font.otf"));
		title.setText(favorite.title);
		new DrawableManager(c).fetchDrawableOnThread("http://i.ytimg.com/vi/"
				+ favorite.videoId + "/hqdefault.jpg",
				(ImageView) v1.findViewById(R.id.img_thumm), true, true, false, 0);
		return v1;
	}

}
