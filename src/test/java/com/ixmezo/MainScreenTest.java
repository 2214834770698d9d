/*
 * Robolectric tests that run the main activity against the request-logging server that
 * Host.server() gives and check what the screen shows, what it stores and what it asks the server
 * for. loaded() starts the app and returns once the play-list drawer has four rows. The tests then
 * read views through list and text, click, and compare feedRequests before and after. The first
 * test depends on its order: the database stays empty until a save dialog appears and closes, a
 * second start must then make no new feed request, and a refresh makes one more. settle plays
 * drawer slides to their end before drawer state is checked.
 */
package com.ixmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmezo.Model.Favorites;
import com.ixmezo.Model.PlayList;
import com.ixmezo.Model.Video;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Both drawers and the video pane hold their list under the same id lv, so the root passed in
	 * decides which list comes back; Start uses this too.
	 */
	static ListView list(View root) {
		return (ListView) root.findViewById(R.id.lv);
	}

	/**
	 * A view that is not a TextView fails the cast, and an id missing under root fails with a
	 * NullPointerException.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The main screen once its play lists are shown. */
	static ActivityController<Act_MainView> loaded() throws Exception {
		ActivityController<Act_MainView> main = Host.startApp();
		// Four rows are the three play lists that the first test later finds saved, plus row 0,
		// which Start leaves out when it prints.
		Host.waitFor(() -> list(main.get().uiPlayListsView.getView()).getCount() == 4);
		return main;
	}

	static long feedRequests() throws Exception {
		// The log can hold requests from earlier starts in the same run, so callers compare
		// against a count taken first; the "&" after ixmezo keeps other channel ids that only
		// begin with ixmezo out of the count.
		return Host.server().requests.stream().filter(r -> r.startsWith("/feed?id=ixmezo&")).count();
	}

	@Test
	public void firstStartFetchesShowsAndSavesThenALaterStartReadsTheDatabase() throws Exception {
		long before = feedRequests();
		Act_MainView main = loaded().get();
		assertEquals(before + 1, feedRequests());
		assertEquals("Breakfast", text(main.uiVideosList.getView(), R.id.tv_play_list_title));
		assertEquals(3, list(main.uiVideosList.getView()).getCount());
		// Shown but not yet stored: saving comes later, behind the dialog checked below.
		assertTrue(PlayList.listAll(PlayList.class).isEmpty());

		// Three seconds of main-looper time let the delayed save begin, and its dialog shows the
		// saving_play_lists message.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Dialog hud = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.saving_play_lists), text(hud.getWindow().getDecorView(), R.id.message));
		Host.waitFor(() -> !hud.isShowing());
		assertEquals(3, PlayList.listAll(PlayList.class).size());
		assertEquals(9, Video.listAll(Video.class).size());

		Act_MainView later = Host.startApp().get();
		assertEquals(4, list(later.uiPlayListsView.getView()).getCount());
		assertEquals(3, list(later.uiVideosList.getView()).getCount());
		// The second start shows four play-list rows and three videos from the database, so the
		// feed count stays where the first start left it.
		assertEquals(before + 1, feedRequests());

		// Refresh fetches the feed again even though the database now holds the data.
		shadowOf(later).clickMenuItem(R.id.refresh);
		Host.waitFor(() -> feedRequests() == before + 2);
	}

	@Test
	public void choosingAPlayListShowsItsVideos() throws Exception {
		Act_MainView main = loaded().get();
		// Storing this favorite before choosing a list is what makes the first Soups row show its
		// marker; the empty strings fill the record's other fields.
		new Favorites(main, "vid00000004", "Tomato Soup", "", "", "", "", "", "", "", "", "", "", "", "").save();
		ListView playLists = list(main.uiPlayListsView.getView());
		// Row 2 of the four is the Soups list; no row view is passed, since only the position and
		// id reach the listener.
		playLists.performItemClick(null, 2, 2);
		ListView videos = list(main.uiVideosList.getView());
		assertEquals("Soups", text(main.uiVideosList.getView(), R.id.tv_play_list_title));
		assertEquals(View.GONE, videos.getAdapter().getView(1, null, videos).findViewById(R.id.img_isfavo).getVisibility());
		View row = videos.getAdapter().getView(0, null, videos);
		assertEquals("Tomato Soup", text(row, R.id.video_item_title));
		// Duration is shown as two-digit hours, minutes and seconds.
		assertEquals("01:02:05", text(row, R.id.tv_duration_value));
		assertEquals(10, text(row, R.id.tv_published_value).length());
		assertFalse(text(row, R.id.tv_views_count_value).isEmpty());
		assertFalse(text(row, R.id.tv_ratig_value).isEmpty());
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_isfavo).getVisibility());
	}

	@Test
	public void aWordEndedWithANewLineSearchesTheChannel() throws Exception {
		Act_MainView main = loaded().get();
		EditText search = (EditText) main.uiPlayListsView.getView().findViewById(R.id.ed_search);
		// The newline starts the search and is removed from the field, as the next check shows.
		search.setText("french pancakes\n");
		assertEquals("french pancakes", search.getText().toString());
		Host.waitFor(() -> main.getString(R.string.Search_Result).equals(text(main.uiVideosList.getView(), R.id.tv_play_list_title)));
		// Spaces are sent as "+" and a password parameter follows the word.
		assertTrue(Host.server().requests.contains("/search?id=ixmezo&search_word=french+pancakes&password=YOUR_SEARCH_PASSWORD"));
		assertEquals(1, list(main.uiVideosList.getView()).getCount());
	}

	/** Runs the drawers' slide to its end, as the frames that draw them would. */
	static void settle(Act_MainView main) {
		// Sixty frames of 20 ms give 1.2 s of looper time, enough for a drawer to finish sliding.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// computeScroll moves the drawer's scroller one step, as drawing a frame would.
			main.drawer_layout.computeScroll();
		}
	}

	@Test
	public void theMenuAndFavoritesButtonsOpenTheirDrawers() throws Exception {
		Act_MainView main = loaded().get();
		main.uiVideosList.getView().findViewById(R.id.btn_menu).performClick();
		settle(main);
		assertTrue(main.drawer_layout.isDrawerOpen(Gravity.LEFT));
		assertTrue(main.drawer_layout.isDrawerOpen(main.uiPlayListsView.getView()));
		// Closing and settling first means only the favorites drawer is open when the right side
		// is checked.
		main.drawer_layout.closeDrawers();
		settle(main);
		main.uiVideosList.getView().findViewById(R.id.btn_favos).performClick();
		settle(main);
		assertTrue(main.drawer_layout.isDrawerOpen(Gravity.RIGHT));
		assertTrue(main.drawer_layout.isDrawerOpen(main.uiFavorites.getView()));
	}

	@Test
	public void theFavoritesDrawerListsStoredFavoritesAndOpensTheirDetails() throws Exception {
		ActivityController<Act_MainView> controller = loaded();
		Act_MainView main = controller.get();
		View favos = main.uiFavorites.getView();
		// With no stored favorites the placeholder text is visible.
		assertEquals(View.VISIBLE, favos.findViewById(R.id.tv_no_favos).getVisibility());
		new Favorites(main, "vid00000007", "Lemon Cake", "Zest.", "2014-03-02T10:00:00.000Z", "90",
				"1", "2", "3", "4", "4.5", "5", "r1", "r2", "PL03").save();
		// The new record shows only once pause and resume make the screen reread the stored
		// favorites.
		controller.pause().resume();
		assertEquals(View.INVISIBLE, favos.findViewById(R.id.tv_no_favos).getVisibility());
		assertEquals("Lemon Cake", text(list(favos).getAdapter().getView(0, null, list(favos)), R.id.video_item_title));
		list(favos).performItemClick(null, 0, 0);
		// The extras come from the stored record, so "90", the fifth constructor argument, comes
		// back as duration.
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(Act_VideoDescription.class.getName(), details.getComponent().getClassName());
		assertEquals("vid00000007", details.getStringExtra("videoId"));
		assertEquals("90", details.getStringExtra("duration"));
	}
}
