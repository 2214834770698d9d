/*
 * Supplies list rows for a list of Video records, inflating each row only the first time its
 * position is shown and keeping it in a position-indexed cache, so later calls return that same
 * View and never reuse convertView. Building a row fills a ViewHolder, applies a font loaded from
 * assets, starts a background thumbnail fetch from a URL built from the video id, and formats the
 * duration and publish date. A cached row only has its favourite icon checked again against the
 * database, so a favourite change shows the next time the row is displayed. isTablet is a separate
 * static screen-size helper.
 */
package com.ixmezo.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmezo.Controllers.DbController;
import com.ixmezo.Model.Video;
import com.ixmezo.R;
import com.elritor.lib.Controllers.DateControllers;
import com.elritor.lib.Controllers.DrawableManager;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	Context c;
	int resource;
	/**
	 * Rows are keyed by list position, not by video, and the list is never trimmed; on a cached
	 * row only the favourite icon is updated, and every other field keeps what was set when the
	 * row was built.
	 */
	ArrayList<View> views = new ArrayList<View>();
	ArrayList<Video> videos = new ArrayList<Video>();
	DisplayMetrics metrics;
	int dimntion;
	int ads_count = 0;
	DbController db;

	static class ViewHolder {
		ImageView img;
		ImageView img_favorited;
		TextView title;

		TextView tv_duration;
		TextView tv_duration_value;
		TextView tv_published;
		TextView tv_published_value;
		TextView tv_views_count;
		TextView tv_views_count_value;
		TextView tv_ratig;
		TextView tv_ratig_value;
	}

	public VideoListAdapter(Context context, int resource,
			ArrayList<Video> videos) {
		super();
		this.resource = resource;
		this.c = context;
		this.videos = videos;

		// Created once per adapter and queried on every getView call, for new and cached rows
		// alike.
		db = new DbController(c);

	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Video getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they stay stable only while the list order does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Video video = getItem(position);
		// The holder is filled fresh on each call and never stored on the view with setTag, so the
		// cached branch has to look up the favourite icon again.
		ViewHolder holder = new ViewHolder();
		View v1 = null;

		// item views are built once per position and cached in "views"
		if (views.size() - 1 < position || views.get(position) == null) {

			// Inflating with a null parent means the layout params of the row's root element are
			// not applied.
			LayoutInflater li = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The new view is stored at its own position; positions not yet shown hold null.
			v1 = li.inflate(resource, null);

			holder.img = (ImageView) v1.findViewById(R.id.img_thumm);
			holder.title = (TextView) v1.findViewById(R.id.video_item_title);
			holder.img_favorited = (ImageView) v1.findViewById(R.id.img_isfavo);

			holder.tv_duration = (TextView) v1.findViewById(R.id.tv_duration);
			holder.tv_duration_value = (TextView) v1
					.findViewById(R.id.tv_duration_value);

			holder.tv_published = (TextView) v1.findViewById(R.id.tv_published);
			holder.tv_published_value = (TextView) v1
					.findViewById(R.id.tv_published_value);

			holder.tv_views_count = (TextView) v1
					.findViewById(R.id.tv_views_count);
			holder.tv_views_count_value = (TextView) v1
					.findViewById(R.id.tv_views_count_value);

			holder.tv_ratig = (TextView) v1.findViewById(R.id.tv_ratig);
			holder.tv_ratig_value = (TextView) v1
					.findViewById(R.id.tv_ratig_value);


			// A new Typeface is loaded from assets for each row that gets built.
			final Typeface tf_normal = Typeface.createFromAsset(
					c.getAssets(), "fonts/font.otf");

			// The favourite icon shows for a stored favourite and hides otherwise, here and for
			// cached rows below.
			if (db.isFavorted(video.videoId)) {
				holder.img_favorited.setVisibility(View.VISIBLE);
			} else {
				holder.img_favorited.setVisibility(View.GONE);
			}

			// To set the font type
			holder.title.setTypeface(tf_normal);

			holder.tv_duration.setTypeface(tf_normal);

			holder.tv_published.setTypeface(tf_normal);
			holder.tv_views_count.setTypeface(tf_normal);
			holder.tv_ratig.setTypeface(tf_normal);

			holder.tv_duration_value.setTypeface(tf_normal);

			holder.tv_views_count_value.setTypeface(tf_normal);
			holder.tv_ratig_value.setTypeface(tf_normal);

			holder.tv_published_value.setTypeface(tf_normal);


			String imageUrl = "http://i.ytimg.com/vi/" + video.videoId
					+ "/hqdefault.jpg";

			DrawableManager dm = new DrawableManager(c);

			// Loads the thumbnail off the UI thread into holder.img, so the image can appear after
			// the row has been returned.
			dm.fetchDrawableOnThread(imageUrl, holder.img, true, true, false, 0);
			holder.title.setText(video.title);

			// The duration string holds seconds and is turned into milliseconds, so "125" becomes
			// 125000; a null or non-numeric value throws NumberFormatException.
			holder.tv_duration_value.setText(DateControllers
					.computeHours(Long.parseLong(video.duration) * 1000));
			holder.tv_ratig_value.setText(video.rating);

			// Keeps the first ten characters, which is the yyyy-MM-dd part of an ISO-8601
			// timestamp; a string shorter than ten characters throws
			// StringIndexOutOfBoundsException.
			holder.tv_published_value.setText(video.published.substring(0, 10));
			holder.tv_views_count_value.setText(video.viewCount);
			while (views.size() <= position) views.add(null);
			views.set(position, v1);
		} else {
			v1 = views.get(position);
			holder.img_favorited = (ImageView) v1.findViewById(R.id.img_isfavo);
			if (db.isFavorted(video.videoId)) {
				holder.img_favorited.setVisibility(View.VISIBLE);
			} else {
				holder.img_favorited.setVisibility(View.GONE);
			}
		}

		return v1;
	}

	/**
	 * Works out the size in inches as pixels divided by densityDpi and takes the diagonal by
	 * Pythagoras: 1080x1920 at 480 dpi gives 2.25 by 4.0 inches, a diagonal of about 4.59, so the
	 * result is false; a diagonal of six inches or more counts as a tablet.
	 */
	public static boolean isTablet(Context c) {
		DisplayMetrics metrics = c.getResources().getDisplayMetrics();
		double width = (double) metrics.widthPixels / metrics.densityDpi;
		double height = (double) metrics.heightPixels / metrics.densityDpi;
		double diagonalInches = Math.sqrt(width * width + height
				* height);
		System.out.println("screenDiagonal : " + diagonalInches);
		return diagonalInches >= 6;

	}

}
