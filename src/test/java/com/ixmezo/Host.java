package com.ixmezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import channel.ChannelServer;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part for the tests and the start: the stand-in server, and starting what the app asks for. */
public class Host {

	public static ChannelServer server() throws Exception {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "8642");
		return ChannelServer.start(8642);
	}

	/** Runs the UI thread until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Starts the activity that the app last asked for, as the host does. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> next() throws Exception {
		final Intent[] intent = new Intent[1];
		waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Class<T> type = (Class<T>) Class.forName(intent[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, intent[0]).setup();
	}

	/** The app's start: the launcher's splash, then the screen it hands over to. */
	public static ActivityController<Act_MainView> startApp() throws Exception {
		server();
		Robolectric.buildActivity(com.ixmezo.vimeo.SplashActivity.class).setup();
		return next();
	}
}
