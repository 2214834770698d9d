/*
 * A single test starts the app as the launcher would and prints what the main screen shows. It
 * resolves the launcher activity's class from the package manager, builds it, and takes the main
 * activity it hands over to from Host.next(). Once the play lists arrive it prints their titles
 * and each row of the video pane, using MainScreenTest's list and text helpers.
 */
package com.ixmezo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host and the stand-in channel server running:
 * mvn -q test -Dtest=Start. It starts the launcher's activity, starts what that asks for, and
 * prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The server is started before any activity, so the app's first requests find it.
		Host.server();
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<Activity> splash = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
		Robolectric.buildActivity(splash, launcher).setup();
		System.out.println("Started " + splash.getSimpleName() + ", the launcher's activity");
		Act_MainView main = Host.<Act_MainView>next().get();
		System.out.println("It handed over to " + main.getClass().getSimpleName());
		ListView playLists = MainScreenTest.list(main.uiPlayListsView.getView());
		// This waits for a row past row 0, the one the print loop below leaves out.
		Host.waitFor(() -> playLists.getCount() > 1);
		System.out.println("\nPlay lists (the left drawer):");
		for (int x = 1; x < playLists.getCount(); x++) {
			System.out.println("  " + MainScreenTest.text(playLists.getAdapter().getView(x, null, playLists), R.id.video_item_title));
		}
		System.out.println("\n" + MainScreenTest.text(main.uiVideosList.getView(), R.id.tv_play_list_title) + ":");
		ListView videos = MainScreenTest.list(main.uiVideosList.getView());
		for (int x = 0; x < videos.getCount(); x++) {
			View row = videos.getAdapter().getView(x, null, videos);
			System.out.println("  " + MainScreenTest.text(row, R.id.video_item_title)
					+ "  duration " + MainScreenTest.text(row, R.id.tv_duration_value)
					+ ", published " + MainScreenTest.text(row, R.id.tv_published_value)
					+ ", views " + MainScreenTest.text(row, R.id.tv_views_count_value)
					+ ", rating " + MainScreenTest.text(row, R.id.tv_ratig_value));
		}
	}
}
