/*
 * Covers push registration and push message handling under Robolectric against a local PushServer.
 * Its url is placed in a system property before each test and cleared after. runStartedService
 * stands in for the system: it waits for the app's service start and runs that intent through
 * GCMIntentService directly. deliver feeds a receive intent carrying a JSON message and returns
 * the notification posted under the message's id. The tests check registration on the server and
 * the OK broadcasts, failure when the server is down, where each notification leads, popup
 * messages, and malformed input.
 */
package com.sytanor.earthmusicecology_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import replacements.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	Application app = RuntimeEnvironment.getApplication();
	PushServer server;

	@Before
	public void startServer() throws Exception {
		server = PushServer.start();
		// Every test gets a fresh server, and registration requests go to its url, as server.ids()
		// later confirms.
		System.setProperty(ServerUtilities.SERVER_URL_PROPERTY, server.url());
	}

	@After
	public void stopServer() {
		// The property is cleared first so no later test sees the stopped server's url.
		System.clearProperty(ServerUtilities.SERVER_URL_PROPERTY);
		server.stop();
	}

	/** The device's push service answers by starting the app's service; here the test is that host. */
	void runStartedService() throws InterruptedException {
		Intent intent = null;
		// Up to 200 rounds of idling the main looper and sleeping 10 ms, about two seconds,
		// waiting for a service start to be recorded. If none appears, intent stays null and the
		// next line throws.
		for (int i = 0; i < 200 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(app).getNextStartedService();
			if (intent == null) {
				Thread.sleep(10);
			}
		}
		assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
		// onHandleIntent is called on the test thread, so all of its effects are done when this
		// returns.
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().get().onHandleIntent(intent);
	}

	List<String> broadcasts() {
		List<String> actions = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	static Intent message(String json) {
		return new Intent(GCMRegistrar.ACTION_RECEIVE).putExtra("message", json);
	}

	Notification posted(int id) {
		// Returns null when nothing was posted under that id.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	Notification deliver(String json, int id) {
		// Each delivery uses a newly created service.
		Robolectric.buildIntentService(GCMIntentService.class).create().get().onHandleIntent(message(json));
		return posted(id);
	}

	@Test
	public void registerReachesServerAndUnregisterUndoesIt() throws Exception {
		String pkg = app.getPackageName();
		// The REGISTER broadcast leads to a service start. After it runs, the app holds a
		// non-empty registration id, the server has it, and an OK broadcast has gone out.
		app.sendBroadcast(new Intent(pkg + ".GCM.REGISTER"));
		runStartedService();
		String regId = GCMRegistrar.getRegistrationId(app);
		assertFalse(regId.isEmpty());
		assertTrue(server.ids().contains(regId));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertTrue(broadcasts().contains(pkg + ".GCM.OK.REGISTER"));

		app.sendBroadcast(new Intent(pkg + ".GCM.UNREGISTER"));
		runStartedService();
		assertTrue(server.ids().isEmpty());
		assertFalse(GCMRegistrar.isRegistered(app));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertTrue(broadcasts().contains(pkg + ".GCM.OK.UNREGISTER"));
	}

	@Test
	public void refusedRegistrationIsUndone() throws Exception {
		// With the server stopped, the registration call fails, so the app ends up not registered
		// on the server and sends no OK broadcast.
		server.stop();
		app.sendBroadcast(new Intent(app.getPackageName() + ".GCM.REGISTER"));
		runStartedService();
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertFalse(broadcasts().contains(app.getPackageName() + ".GCM.OK.REGISTER"));
	}

	@Test
	public void messageNotificationOpensBrowserWebViewOrApp() {
		// A send_type 0 message posts a notification under its id. The url in this first message
		// opens by ACTION_VIEW with the url as data.
		Notification notification = deliver("{\"id\":7,\"send_type\":0,\"title\":\"Hello\",\"des\":\"Body\",\"url\":\"http://example.org/x\"}", 7);
		assertNotNull(notification);
		Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://example.org/x", opened.getDataString());

		// This url instead opens WebViewActivity with the url as a "url" extra, and that activity
		// must start from the saved intent.
		notification = deliver("{\"id\":8,\"send_type\":0,\"title\":\"Hi\",\"des\":\"In app\",\"url\":\"http://notify.example/a\"}", 8);
		opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://notify.example/a", opened.getStringExtra("url"));
		assertNotNull(Robolectric.buildActivity(WebViewActivity.class, opened).setup().get());
		// a second message keeps its own url, and the first keeps the first
		notification = deliver("{\"id\":10,\"send_type\":0,\"title\":\"Hi\",\"des\":\"Again\",\"url\":\"http://notify.example/b\"}", 10);
		// Posting id 10 leaves id 8's pending intent with its own url, so the extras are not
		// shared between notifications.
		assertEquals("http://notify.example/b", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
		notification = posted(8);
		assertEquals("http://notify.example/a", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));

		// An empty url makes the notification open SettingActivity.
		notification = deliver("{\"id\":9,\"send_type\":0,\"title\":\"Hi\",\"des\":\"The app\",\"url\":\"\"}", 9);
		opened = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
	}

	static void touch(Activity activity, float x, float y) {
		// Touches go through the decor view, as a real tap would, and the idle runs work the touch
		// posted, such as finishing.
		View root = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void badMessagePostsNothing() {
		// Truncated JSON posts nothing, and a receive intent without a "message" extra posts
		// nothing either.
		assertNull(deliver("{\"id\":9,\"send_type\":0,", 9));
		Robolectric.buildIntentService(GCMIntentService.class).create().get()
				.onHandleIntent(new Intent(GCMRegistrar.ACTION_RECEIVE).putExtra("title", "no message"));
		assertEquals(0, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications().length);
	}

	@Test
	public void popUpShowsMessageAndYesOpensUrl() {
		Robolectric.buildIntentService(GCMIntentService.class).create().get()
				.onHandleIntent(message("{\"id\":11,\"send_type\":1,\"title\":\"Sale\",\"des\":\"Today only\",\"url\":\"http://example.org/sale\"}"));
		// send_type 1 starts PopUpActivity instead of posting a notification.
		Intent popUp = shadowOf(app).getNextStartedActivity();
		assertEquals(PopUpActivity.class.getName(), popUp.getComponent().getClassName());

		PopUpActivity activity = Robolectric.buildActivity(PopUpActivity.class, popUp).setup().get();
		assertEquals("Sale", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Today only", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
		// Yes opens the message url and closes the popup.
		activity.findViewById(R.id.btn_yes).performClick();
		assertEquals("http://example.org/sale", shadowOf(app).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// a tap on the message leaves it open, a tap outside the box closes it
		activity = Robolectric.buildActivity(PopUpActivity.class, popUp).setup().get();
		View text = activity.findViewById(R.id.tv_des);
		int[] at = new int[2];
		text.getLocationInWindow(at);
		// The centre of the message text keeps the popup open.
		touch(activity, at[0] + text.getWidth() / 2f, at[1] + text.getHeight() / 2f);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.all_relative).getLocationInWindow(at);
		// One pixel in from all_relative's top-left corner is where the test expects an outside
		// tap. It closes the popup and starts nothing.
		touch(activity, at[0] + 1, at[1] + 1);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
