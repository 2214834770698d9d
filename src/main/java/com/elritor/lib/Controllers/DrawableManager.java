/*
 * Loads an image from a URL on a new thread and sets it on an ImageView, keeping each result in
 * one map shared by every instance. A URL already in the map is set at once on the calling thread.
 * Otherwise the download and decode run in the background, and the view is updated through a
 * main-looper handler.
 */
package com.elritor.lib.Controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from their URLs on a worker thread and keeps each one for reuse.
 */
public class DrawableManager {

	/**
	 * Static, so an image fetched through one manager is reused by all of them. Reads and writes
	 * synchronize on the map itself because worker threads fill it.
	 */
	static final Map<String, Drawable> drawables = new HashMap<String, Drawable>();
	Context context;

	public DrawableManager(Context context) {
		this.context = context;
	}

	/** The last four arguments are taken as they are passed. */
	public void fetchDrawableOnThread(final String urlString,
			final ImageView imageView, boolean arg2, boolean arg3,
			boolean arg4, int arg5) {
		synchronized (drawables) {
			if (drawables.containsKey(urlString)) {
				imageView.setImageDrawable(drawables.get(urlString));
				return;
			}
		}
		// The handler is created on the calling thread but bound to the main looper, so the view
		// update always runs on the UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(urlString).openStream();
					final Drawable drawable = Drawable.createFromStream(in, urlString);
					in.close();
					synchronized (drawables) {
						// Two requests for the same uncached URL both download, and the later put
						// replaces the earlier.
						drawables.put(urlString, drawable);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageDrawable(drawable);
						}
					});
				} catch (Exception e) {
					Log.e("DrawableManager", "fetchDrawableOnThread " + urlString, e);
				}
			}
		}).start();
	}
}
