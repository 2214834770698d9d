/*
 * Shows the details of one video passed in through intent extras, and lets the user play, share or
 * mark it as a favorite. onCreate runs four steps in a fixed order: the extras are read into a
 * Video, the views are looked up, the fields are filled from that Video, and the favorite button
 * is drawn from the stored state; each step needs the ones before it. The favorite state lives in
 * the Sugar ORM store keyed by the VIDEO_ID column, and every toggle rereads it to redraw the
 * button.
 */
package com.ixmezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmezo.Model.Favorites;
import com.ixmezo.Model.Video;
import com.elritor.lib.Controllers.DateControllers;
import com.elritor.lib.Controllers.DrawableManager;
import com.elritor.lib.Controllers.ShareHelper;
import com.elritor.lib.ui.ButtonWithHover;

import java.util.ArrayList;
import java.util.Locale;

public class Act_VideoDescription extends Activity implements View.OnClickListener {

	ImageView img_video;

	TextView tv_viedo_title, tv_duration, tv_duration_value, tv_published,
			tv_published_value, tv_views_count, tv_views_count_value, tv_ratig,
			tv_ratig_value, tv_descrption;

	ButtonWithHover btn_back, btn_play, btn_share, btn_favo, btn_play_inner;

	Video video;

	RelativeLayout video_ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init language
		initLang();

		setContentView(R.layout.act_video_description);

		// recive data
		reciveData();

		// init Views
		initViews();

		// show data
		showData();

		// set favo status
		favoSwitch();

		// The fb_button view is a plain ImageButton, wired here after the buttons set up in
		// initViews; its click opens the in-app purchase screen.
		ImageButton fbButton = (ImageButton) findViewById(R.id.fb_button);
        fbButton.setOnClickListener(this);
	}

	private void showData() {

		// The thumbnail URL is built from the video id alone; DrawableManager loads it off the UI
		// thread into img_video.
		String imageUrl = "http://i.ytimg.com/vi/" + video.videoId
				+ "/hqdefault.jpg";
		DrawableManager dm = new DrawableManager(this);
		dm.fetchDrawableOnThread(imageUrl, img_video, true, true, false, 0);

		tv_viedo_title.setText(video.title);
		tv_descrption.setText(video.description);
		// The duration extra is whole seconds as text, multiplied by 1000 into milliseconds before
		// formatting, e.g. "125" becomes 125000; non-numeric or null text makes parseLong throw
		// and the activity fails to start.
		tv_duration_value.setText(DateControllers.computeHours((Long
				.parseLong(video.duration) * 1000)));
		tv_ratig_value.setText(video.rating);
		// Keeps only the first ten characters of the published text; a string shorter than ten
		// throws StringIndexOutOfBoundsException.
		tv_published_value.setText(video.published.substring(0, 10));

		tv_views_count_value.setText(video.viewCount);
		
		// Runs after setText because Linkify scans the current text and turns web addresses,
		// emails, phone numbers and map addresses into clickable spans.
		Linkify.addLinks(tv_descrption, Linkify.ALL);

	}

	/**
	 * Looks up every text view and button, applies the asset font to labels and values, and routes
	 * all five buttons to onClick; it must run before showData and favoSwitch, which write to
	 * these views.
	 */
	private void initViews() {

		img_video = (ImageView) findViewById(R.id.img_thumm);

		Typeface tf_normal = Typeface.createFromAsset(getAssets(),
				"fonts/font.otf");

		tv_viedo_title = (TextView) findViewById(R.id.tv_viedo_title);
		tv_duration = (TextView) findViewById(R.id.tv_duration);
		tv_duration_value = (TextView) findViewById(R.id.tv_duration_value);
		tv_published = (TextView) findViewById(R.id.tv_published);
		tv_published_value = (TextView) findViewById(R.id.tv_published_value);
		tv_views_count = (TextView) findViewById(R.id.tv_views_count);
		tv_views_count_value = (TextView) findViewById(R.id.tv_views_count_value);
		tv_ratig = (TextView) findViewById(R.id.tv_ratig);
		tv_ratig_value = (TextView) findViewById(R.id.tv_ratig_value);
		tv_descrption = (TextView) findViewById(R.id.tv_descrption);

		tv_viedo_title.setTypeface(tf_normal);
		tv_duration.setTypeface(tf_normal);
		tv_published.setTypeface(tf_normal);
		tv_views_count.setTypeface(tf_normal);
		tv_ratig.setTypeface(tf_normal);
		tv_descrption.setTypeface(tf_normal);

		tv_duration_value.setTypeface(tf_normal);
		tv_views_count_value.setTypeface(tf_normal);
		tv_ratig_value.setTypeface(tf_normal);
		tv_published_value.setTypeface(tf_normal);

		btn_back = (ButtonWithHover) findViewById(R.id.btn_back);
		btn_play = (ButtonWithHover) findViewById(R.id.btn_play);
		btn_share = (ButtonWithHover) findViewById(R.id.btn_share);
		btn_favo = (ButtonWithHover) findViewById(R.id.btn_favo);
		btn_play_inner = (ButtonWithHover) findViewById(R.id.btn_play_inner);

		btn_back.setOnClickListener(this);
		btn_play.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		btn_favo.setOnClickListener(this);
		btn_play_inner.setOnClickListener(this);

	}

	/**
	 * Reads fourteen string extras by key into a new Video; getExtras returns null when the
	 * activity is started without extras, which throws here, and any missing key leaves that field
	 * null.
	 */
	private void reciveData() {

		String videoId = getIntent().getExtras().getString("videoId");
		String title = getIntent().getExtras().getString("title");
		String description = getIntent().getExtras().getString("description");
		String published = getIntent().getExtras().getString("published");
		String duration = getIntent().getExtras().getString("duration");
		String favoCount = getIntent().getExtras().getString("favoCount");
		String viewCount = getIntent().getExtras().getString("viewCount");
		String dislikesCount = getIntent().getExtras()
				.getString("dislikesCount");
		String likesCount = getIntent().getExtras().getString("likesCount");
		String rating = getIntent().getExtras().getString("rating");
		String ratersCount = getIntent().getExtras().getString("ratersCount");
		String rtspF = getIntent().getExtras().getString("rtspF");
		String rtspS = getIntent().getExtras().getString("rtspS");
		String parentId = getIntent().getExtras().getString("parentId");
		video = new Video(this, videoId, title, description, published,
				duration, favoCount, viewCount, dislikesCount, likesCount,
				rating, ratersCount, rtspF, rtspS, parentId);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
        case R.id.fb_button:
            Intent i = new Intent(this, Inappurchase.class);
            startActivity(i);
            break;
		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_play:
		// Both play buttons share this branch and open the player with only the video id under the
		// "video_id" key.
		case R.id.btn_play_inner:
			Intent ii = new Intent(this, Act_VideoPlayer.class);
			ii.putExtra("video_id", video.videoId);
			startActivity(ii);

			break;

		case R.id.btn_favo:
			processFavo();
			break;

		case R.id.btn_share:
			// The share text joins the title, a watch-page link made from the video id and the
			// share_text_2 string; the same text is passed for all four text arguments of
			// ShareHelper.
			String strShare = video.title + "  "
					+ "http://www.youtube.com/watch?v=" + video.videoId + " "
					+ getString(R.string.share_text_2);
			ShareHelper share = new ShareHelper(this, "", strShare, strShare,
					strShare, strShare);
			share.share();

			break;

		}
	}

	/**
	 * Toggles the favorite: if no row matches this video id, a new Favorites row is built from the
	 * same fourteen extras as reciveData and saved; otherwise every matching row is deleted, so
	 * duplicates go together. The button is then redrawn from a fresh query, not from the branch
	 * taken.
	 */
	private void processFavo() {

		if (checkFavos() == false) {
			String videoId = getIntent().getExtras().getString("videoId");
			String title = getIntent().getExtras().getString("title");
			String description = getIntent().getExtras().getString(
					"description");
			String published = getIntent().getExtras().getString("published");
			String duration = getIntent().getExtras().getString("duration");
			String favoCount = getIntent().getExtras().getString("favoCount");
			String viewCount = getIntent().getExtras().getString("viewCount");
			String dislikesCount = getIntent().getExtras().getString(
					"dislikesCount");
			String likesCount = getIntent().getExtras().getString("likesCount");
			String rating = getIntent().getExtras().getString("rating");
			String ratersCount = getIntent().getExtras().getString(
					"ratersCount");
			String rtspF = getIntent().getExtras().getString("rtspF");
			String rtspS = getIntent().getExtras().getString("rtspS");
			String parentId = getIntent().getExtras().getString("parentId");

			Favorites favo = new Favorites(this, videoId, title, description,
					published, duration, favoCount, viewCount, dislikesCount,
					likesCount, rating, ratersCount, rtspF, rtspS, parentId);

			favo.save();

		} else {
			Favorites.deleteAll(Favorites.class, " VIDEO_ID = ? ",
					video.videoId);
		}

		favoSwitch();

	}

	/**
	 * Picks the on or off background from a fresh store query, so the button shows what is stored.
	 */
	private void favoSwitch() {

		if (checkFavos()) {
			btn_favo.setBackgroundResource(R.drawable.bg_btn_favo_on);
		} else {
			btn_favo.setBackgroundResource(R.drawable.bg_btn_favo_off);
		}
	}

	/**
	 * Queries the VIDEO_ID column with the video id as a bound argument; returns true when at
	 * least one row matches.
	 */
	private Boolean checkFavos() {

		ArrayList<Favorites> favos = (ArrayList<Favorites>) Favorites.find(
				Favorites.class, " VIDEO_ID = ? ", video.videoId);

		if (favos.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	private void initLang() {
		final String languageToLoad = getString(R.string.app_lang);
		final Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		final Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Estimates the screen diagonal in inches: pixels divided by densityDpi gives inches per side,
	 * then Pythagoras; e.g. 1080x1920 at 480 dpi gives 2.25 by 4 inches, a diagonal near 4.59, so
	 * the result is false, while 6 inches or more counts as a tablet.
	 */
	public static boolean isTablet(Context context) {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		double screenWidth = (double) dm.widthPixels / dm.densityDpi;
		double screenHeight = (double) dm.heightPixels / dm.densityDpi;
		double size = Math.sqrt(screenWidth * screenWidth + screenHeight
				* screenHeight);

		System.out.println("screenDiagonal : " + size);
		return size >= 6;
	}

}
