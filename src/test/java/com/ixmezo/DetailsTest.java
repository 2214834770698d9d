/*
 * Robolectric tests for the video details screen and the player it launches, run against the local
 * channel server that Host starts. The static helpers chain screens: details taps a drawer play
 * list and its first video, player starts Act_VideoPlayer directly, and played waits for the
 * background fetch to set a video URI or finish the activity. The tests cover the fields shown,
 * the favorite toggle as the main screen sees it after a pause and resume, the share chooser, and
 * the player's format choice and failure path.
 */
package com.ixmezo;

import static com.ixmezo.MainScreenTest.list;
import static com.ixmezo.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixmezo.Model.Favorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/** Taps the first video of the play list at this drawer position and opens its details. */
	static Act_VideoDescription details(Act_MainView main, int playList) throws Exception {
		// Items are tapped with a null view, passing the drawer position as both position and id.
		list(main.uiPlayListsView.getView()).performItemClick(null, playList, playList);
		// Always opens the first video of the chosen list, so details(1) and details(2) differ
		// only by play list.
		list(main.uiVideosList.getView()).performItemClick(null, 0, 0);
		return Host.<Act_VideoDescription>next().get();
	}

	static Act_VideoDescription details(int playList) throws Exception {
		return details(MainScreenTest.loaded().get(), playList);
	}

	@Test
	public void detailsShowTheVideoAndBackClosesThem() throws Exception {
		Act_VideoDescription details = details(2);
		assertEquals("Tomato Soup", text(details.getWindow().getDecorView(), R.id.tv_viedo_title));
		// The duration appears as a zero-padded hours:minutes:seconds clock, here one hour, two
		// minutes and five seconds.
		assertEquals("01:02:05", details.tv_duration_value.getText().toString());
		assertEquals("2014-04-01", details.tv_published_value.getText().toString());
		assertEquals(1, details.tv_descrption.getUrls().length);
		assertTrue(details.tv_views_count_value.length() > 0 && details.tv_ratig_value.length() > 0);
		// The thumbnail arrives on a worker thread, so the test pumps the main looper until it is
		// set. Only then does it check which path the server was asked for.
		Host.waitFor(() -> details.img_video.getDrawable() != null);
		assertTrue(Host.server().requests.contains("/vi/vid00000004/hqdefault.jpg"));
		details.btn_back.performClick();
		assertTrue(details.isFinishing());
	}

	static int favoriteMark(Act_MainView main) {
		ListView videos = list(main.uiVideosList.getView());
		// Builds a fresh first row from the adapter, so the favorite mark is read as it is
		// computed now.
		return videos.getAdapter().getView(0, null, videos).findViewById(R.id.img_isfavo).getVisibility();
	}

	@Test
	public void theFavoriteButtonStoresAndRemovesTheVideoAndTheMainScreenFollows() throws Exception {
		ActivityController<Act_MainView> main = MainScreenTest.loaded();
		Act_VideoDescription details = details(main.get(), 1);
		assertEquals(View.GONE, favoriteMark(main.get()));
		details.btn_favo.performClick();
		assertEquals(R.drawable.bg_btn_favo_on, shadowOf(details.btn_favo.getBackground()).getCreatedFromResId());
		// The main screen is paused and resumed so it rebuilds its lists, and only after that are
		// the favorite list and the mark checked.
		main.pause().resume();
		assertEquals(1, list(main.get().uiFavorites.getView()).getCount());
		assertEquals(View.VISIBLE, favoriteMark(main.get()));

		details.btn_favo.performClick();
		assertEquals(R.drawable.bg_btn_favo_off, shadowOf(details.btn_favo.getBackground()).getCreatedFromResId());
		// Removing must delete the stored record itself, not just switch the button's background.
		assertTrue(Favorites.listAll(Favorites.class).isEmpty());
		main.pause().resume();
		assertEquals(0, list(main.get().uiFavorites.getView()).getCount());
		assertEquals(View.GONE, favoriteMark(main.get()));
	}

	@Test
	public void shareListsThePlainTextAppsAndSendsTheChosenOneTheLink() throws Exception {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "org.example.chat";
		app.activityInfo.name = "org.example.chat.Send";
		app.activityInfo.applicationInfo = new ApplicationInfo();
		app.nonLocalizedLabel = "Chat";
		// Registers one activity for the same ACTION_SEND text/plain intent that ShareHelper
		// queries, so the grid should hold exactly that one app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
		Act_VideoDescription details = details(1);
		details.btn_share.performClick();
		Dialog chooser = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) chooser.findViewById(com.elritor.lib.R.id.resolver_grid);
		assertEquals(1, grid.getCount());
		View item = grid.getAdapter().getView(0, null, grid);
		assertEquals("Chat", ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
		// Clicking position 0 runs ShareHelper.onItemClick, which aims the intent at the
		// registered class.
		grid.performItemClick(item, 0, 0);
		Intent sent = shadowOf(details).getNextStartedActivity();
		assertEquals("org.example.chat.Send", sent.getComponent().getClassName());
		// The shared text must start with the title, two spaces and the video's watch link.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Pancake Stack  http://www.youtube.com/watch?v=vid00000001 "));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(details.getString(R.string.share_text_2)));
	}

	static String played(Act_VideoPlayer player) throws Exception {
		VideoView view = player.videoView;
		// Either outcome ends the wait. A URI means a stream was chosen; finishing means
		// onConnectionError ran, and then played returns null.
		Host.waitFor(() -> shadowOf(view).getVideoURIString() != null || player.isFinishing());
		return shadowOf(view).getVideoURIString();
	}

	@Test
	public void bothPlayButtonsPlayAStreamThatVideoViewTakes() throws Exception {
		Act_VideoDescription details = details(1);
		details.btn_play.performClick();
		Act_VideoPlayer player = Host.<Act_VideoPlayer>next().get();
		assertEquals("vid00000001", player.getIntent().getStringExtra("video_id"));
		// Format 18 is expected, so this video's streams must not include format 22, which would
		// win.
		assertEquals("http://localhost:8642/stream/vid00000001/18", played(player));
		details.btn_play_inner.performClick();
		// The inner button is only checked to start the player activity, which is not set up a
		// second time.
		assertEquals(Act_VideoPlayer.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
	}

	static Act_VideoPlayer player(String videoId) throws Exception {
		// Called for its side effect: it starts the server and points HTTP at it before the
		// activity's request goes out.
		Host.server();
		return Robolectric.buildActivity(Act_VideoPlayer.class,
				new Intent().putExtra("video_id", videoId)).setup().get();
	}

	@Test
	public void thePlayerPrefersTheBetterFormatAndClosesOnAVideoItCantPlay() throws Exception {
		// This video offers format 22, which beats every lower entry in PLAYABLE.
		assertEquals("http://localhost:8642/stream/vid00000003/22", played(player("vid00000003")));
		// Both ids yield no playable stream, so each must end on the error path: no URI, the
		// activity finishing, and the not-available toast.
		for (String videoId : new String[] { "vid00000005", "unknown0000" }) {
			Act_VideoPlayer player = player(videoId);
			assertEquals(null, played(player));
			assertTrue(player.isFinishing());
			assertEquals(player.getString(R.string.video_not_available), ShadowToast.getTextOfLatestToast());
		}
	}
}
