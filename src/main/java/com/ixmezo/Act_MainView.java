/*
 * Hosts the main screen: a drawer layout holding a playlist fragment, a videos fragment in the
 * content frame and a favorites fragment. The activity registers itself as listener on the
 * playlist and videos fragments, so choosing a playlist or starting a search comes back here, and
 * the result is pushed into the videos fragment. Search runs through a ConnectionController whose
 * callbacks land in onConnectionDone. Favorites are read from the Sugar ORM store at creation and
 * again on each resume.
 */
package com.ixmezo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.ixmezo.Controllers.ResposeProcessor;
import com.ixmezo.Model.Favorites;
import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;
import com.ixmezo.Ui.UiFavorites;
import com.ixmezo.Ui.UiPlayListsView;
import com.ixmezo.Ui.UiVideosList;
import com.elritor.lib.InternetConnections.ConnectionController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;

public class Act_MainView extends FragmentActivity implements
		UiPlayListsView.onPlayListViewListener,
		ConnectionController.onConnectionController,
		UiVideosList.OnUiVideosListListener {

	UiPlayListsView uiPlayListsView;
	UiVideosList uiVideosList;
	UiFavorites uiFavorites;
	DrawerLayout drawer_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init lang
		initLang();

		setContentView(R.layout.act_main_view);

		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

		uiPlayListsView = (UiPlayListsView) getSupportFragmentManager()
				.findFragmentById(R.id.uiPlayListsView);
		uiPlayListsView.setDrawer_layout(drawer_layout);
		uiPlayListsView.setListener(this);

		uiVideosList = (UiVideosList) getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		uiVideosList.setListener(this);

		uiFavorites = (UiFavorites) getSupportFragmentManager()
				.findFragmentById(R.id.uiFavorites);

		// Show stored favorites
		ArrayList<Favorites> favos = (ArrayList<Favorites>) Favorites
				.listAll(Favorites.class);
		// listAll returns every stored Favorites row; the same read is repeated in onResume.
		uiFavorites.showVideos(favos);

		uiPlayListsView.showFirstPlayList();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.refresh:
			// Refresh asks the playlist fragment to reload its feed; the item is still passed to
			// the superclass, whose result is returned.
			uiPlayListsView.getFeedFromInternet();
			break;

		case R.id.contact_us:

			Intent i = new Intent(this, Act_AboutApp.class);
			startActivity(i);

			break;

		}

		return super.onOptionsItemSelected(item);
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
	 * Called by the playlist fragment; shows that playlist in the videos fragment and closes any
	 * open drawer so the content is visible.
	 */
	@Override
	public void onChoosePlayListWithVideos(PlayList playList) {
		uiVideosList.showVideos(playList);
		drawer_layout.closeDrawers();
		Log.d("Act_MainView", "onChoosePlayListWithVideos");

	}

	@Override
	public void onSearchStarted(String saerchWord) {
		drawer_layout.closeDrawers();
		// The loading dialog is made non-cancelable so it stays up until the request ends, and the
		// result comes back through this activity's onConnectionDone.
		ConnectionController connection = new ConnectionController(this, 1500);
		connection.setLoadingDialogCancelableStatus(false);
		connection.setLoadingDialogMSG(getString(R.string.searching_for) + " "
				+ saerchWord + " ...");
		connection.setOnConnectionDone(this);
		connection.setShowLoadingDialog(true);
		String link = null;
		try {
			// The search word is URL-encoded as UTF-8 so spaces and non-ASCII letters survive the
			// query, e.g. "cat videos" becomes "cat+videos"; every JVM supports UTF-8, so the
			// catch is not expected to run.
			link = getString(R.string.SEARCH_URL) + "?id="
					+ getString(R.string.CHANNEL_ID) + "&search_word="
					+ URLEncoder.encode(saerchWord, "UTF-8")
					+ "&password=YOUR_SEARCH_PASSWORD";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		connection.startGetConnectoin(link);

	}

	/**
	 * Treats the response body as a JSON array of videos, converts it through ResposeProcessor and
	 * wraps the list in a new PlayList titled with the Search_Result string, so the videos
	 * fragment shows it like any playlist; malformed JSON is only logged and the current list
	 * stays on screen.
	 */
	@Override
	public void onConnectionDone(int code, String response,
			HttpResponse httpResponse) {
		try {
			ArrayList<Video> videos = ResposeProcessor.getVideos(new JSONArray(
					response), "01", this);
			PlayList playList = new PlayList(this);
			playList.title = getString(R.string.Search_Result);
			playList.videos = videos;
			uiVideosList.showVideos(playList);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onConnectionError(int code, String response) {
		Log.d("Act_MainView", "onConnectionError");

	}

	@Override
	public void onConnectionStarted(int code, String response) {
		Log.d("Act_MainView", "onConnectionStarted");

	}

	@Override
	public void openMenu() {
		// Drawer sides depend on the language: with app_lang "en" the playlist drawer opens from
		// the left and favorites from the right; any other value swaps both, and openFavos below
		// mirrors this.
		if (getString(R.string.app_lang).equals("en")) {
			drawer_layout.openDrawer(Gravity.LEFT);
		} else {
			drawer_layout.openDrawer(Gravity.RIGHT);
		}

	}

	@Override
	public void openFavos() {
		if (getString(R.string.app_lang).equals("en")) {
			drawer_layout.openDrawer(Gravity.RIGHT);
		} else {
			drawer_layout.openDrawer(Gravity.LEFT);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rereads favorites on every resume so rows added or removed in the video description
		// screen show up on return; the null check skips the refresh if the fragment was not
		// found.
		if (uiFavorites != null) {
			ArrayList<Favorites> favos = (ArrayList<Favorites>) Favorites
					.listAll(Favorites.class);
			uiFavorites.showVideos(favos);
		}
	}

}
