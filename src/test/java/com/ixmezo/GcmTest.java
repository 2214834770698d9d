/*
 * Robolectric tests for push handling. push sends the GCM RECEIVE broadcast, lets
 * GcmBroadcastReceiver start GcmIntentService, then runs the service's onHandleIntent by hand. The
 * tests check what each message type leads to: a message with no type releases the wake lock and
 * posts a notification. Type 5 stores news and its notification opens the news list, and type 2
 * opens the notice dialog. Type 3 starts an activity carrying the link, type 4 shows a toast
 * without a notification, and type 7 notifies with nothing to open.
 */
package com.ixmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GcmTest {

	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Created on the first push of a test and then reused, so later pushes in the same test reach
	 * the same service instance.
	 */
	GcmIntentService service;

	/** GCM's RECEIVE broadcast; the host then runs the service that the receiver starts. */
	Intent push(String type, String title) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type)
				.putExtra("title", title).putExtra("message", "Fresh soup today")
				.putExtra("link", "http://www.example.com/news").putExtra("emotion", ":)"));
		// Idling the main looper delivers the broadcast, so the receiver's service start is
		// recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		if (service == null) {
			service = Robolectric.buildService(GcmIntentService.class, started).create().get();
		}
		// Calling onHandleIntent directly runs the work synchronously. The second idle then runs
		// anything it posted to the main thread, such as a toast.
		service.onHandleIntent(started);
		shadowOf(Looper.getMainLooper()).idle();
		return started;
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Taps the notification: the host sends its intent and starts the activity it names. */
	static <T extends Activity> T open(Notification notification) throws Exception {
		// Sending the PendingIntent records an activity start, which Host.next then builds.
		notification.contentIntent.send();
		return Host.<T>next().get();
	}

	/**
	 * Shared by the news and notice tests. Both screens should open the message link in
	 * CustomeWebView and send fb_button to Inappurchase.
	 */
	static void assertOpensTheLinkAndThePurchase(Activity screen, Runnable tap) throws Exception {
		tap.run();
		CustomeWebView web = Host.<CustomeWebView>next().get();
		assertEquals("http://www.example.com/news", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		screen.findViewById(R.id.fb_button).performClick();
		assertEquals(Inappurchase.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theReceiverHandsAMessageWithNoTypeToTheServiceWhichNotifiesAndReleasesTheWakeLock() {
		Intent started = push(null, "Hi");
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		// The service must complete the wakeful intent, or the lock the receiver took stays held.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(1, notifications().size());
	}

	@Test
	public void newsIsStoredAndItsNotificationOpensTheNewsList() throws Exception {
		push("5", "Soup news");
		// Type 5 writes a row to the News table, read back here through DatabaseHandler.
		assertEquals(1, new DatabaseHandler(app).getAllContacts("News").size());
		MainActivityGCM news = open(notifications().get(0));
		ListView list = news.list;
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Soup news", MainScreenTest.text(row, R.id.date));
		assertEquals("Fresh soup today", MainScreenTest.text(row, R.id.msg));
		assertOpensTheLinkAndThePurchase(news, () -> list.performItemClick(row, 0, 0));
	}

	@Test
	public void aNoticeIsKeptAndItsNotificationOpensTheNoticeDialog() throws Exception {
		push("2", "Notice");
		DailogeNotice notice = open(notifications().get(0));
		assertEquals("Notice", notice.date.getText().toString());
		assertEquals(":)", notice.code.getText().toString());
		assertEquals("Fresh soup today", notice.msg.getText().toString());
		assertOpensTheLinkAndThePurchase(notice, notice.msg::performClick);
	}

	@Test
	public void type3OpensTheLinkType4ToastsAndOtherTypesNotifyWithNothingToOpen() throws Exception {
		push("3", "Look");
		// Type 3 starts an activity directly, so its link is read from the started intent.
		assertEquals("http://www.example.com/news", shadowOf(app).getNextStartedActivity().getStringExtra("link"));
		push("4", "Toast title");
		assertEquals("Toast title", ShadowToast.getTextOfLatestToast());
		// The list is still empty after both the type 3 and the type 4 pushes, so neither posts a
		// notification.
		assertTrue(notifications().isEmpty());
		push("7", "Plain");
		assertEquals(1, notifications().size());
		// Type 7 still notifies, but the notification carries no intent to open.
		assertNull(notifications().get(0).contentIntent);
	}
}
