/*
 * Lists Favorites by handing each row to PlayListAdapter.row with the favorite's title and video
 * id. Favorites and play lists therefore share one row layout and one way of loading thumbnails.
 */
package com.ixmezo.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixmezo.Model.Favorites;

import java.util.ArrayList;

/**
 * Adapter over Favorites items: the thumbnail and the title of each favorite video.
 */
public class FavoritesListAdapter extends ArrayAdapter<Favorites> {

	int resource;

	public FavoritesListAdapter(Context context, int resource,
			ArrayList<Favorites> favorites) {
		super(context, resource, favorites);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Favorites favorite = getItem(position);
		// The videoId fills the thumbnail URL in the same way a play list's thumbId does.
		return PlayListAdapter.row(getContext(), resource, favorite.title, favorite.videoId);
	}

}
