/*
 * Drives the settings screen, a drawn scene whose buttons are zMovieClips with touch rectangles,
 * by dispatching synthetic touches to the content view. After each tap, frame() draws the view
 * once into a throwaway bitmap, and touch rectangles are read only after such a draw. The first
 * test checks the stored design and the widget redraw, page changes through the scene's current
 * frame, outgoing intents and broadcasts, and history clearing. The second checks scrolling limits
 * and that the fixed header and menu keep their touches.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorlero.android.searchlibrary.jar.SearchLibrary;
import com.dorlero.android.searchlibrary.jar.database.DatabaseAccess;
import com.sytanor.earthmusicecology_search.R;
import com.sytanor.earthmusicecology_search.SettingActivity;
import com.sytanor.earthmusicecology_search.wid.ct01007.WidgetReceiver;
import com.sytanor.earthmusicecology_search.wid.ct01007.WidgetService;

import cn.zg.graph.libs.zMovieClip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	Application app = RuntimeEnvironment.getApplication();
	View view;

	/** Draws the widget as Android would have its service do; returns a pixel of its design. */
	int drawWidget(int widgetId) {
		// Starts a fresh WidgetService for one command, then reads the pixel at (150, 40) of the
		// image the service set on the widget.
		Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
		ImageView image = (ImageView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.widget_image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(150, 40);
	}

	void frame() {
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * Static, so successive tests keep counting up. Each press moves it 1000 further on, giving
	 * every gesture its own down time.
	 */
	static long downTime;

	void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) {
			downTime += 1000;
		}
		// The event time is downTime plus the action code: a down at +0, an up at +1, a move at
		// +2.
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + action, action, x, y, 0));
	}

	void tap(zMovieClip button) {
		// Taps the centre of the clip's touch rectangle in view coordinates.
		RectF rect = button.touchRect.RectF;
		touch(MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
		touch(MotionEvent.ACTION_UP, rect.centerX(), rect.centerY());
		// Idling runs the posted click work, and the draw lets the scene catch up before the next
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		frame();
	}

	String opened() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Pops the next started activity as "action data", which the checks below compare whole.
		return intent.getAction() + " " + intent.getDataString();
	}

	List<String> broadcasts() {
		List<String> actions = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	@Test
	public void settingsScreenChoosesDesignAndLeadsToEveryPage() {
		int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetReceiver.class, R.layout.widget);
		drawWidget(widget);

		view = ((android.view.ViewGroup) Robolectric.buildActivity(SettingActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		frame();
		root scene = root._root;
		// The settings page shows on frame 2, and the design clip shows the stored design plus
		// one: design 1 shows frame 2.
		assertEquals(2, scene._currentframe);
		assertEquals(2, scene.design._currentframe);

		// choosing design 3 stores it, shows it chosen and tells the widget
		tap(scene.design.optionButton4);
		assertEquals(3, scene.getIntData("search41"));
		assertEquals(4, scene.design._currentframe);
		assertTrue(broadcasts().contains(Utils.ACTION_UPDATE_FACE));
		// The redrawn widget takes the colour of design 3.
		assertEquals(0xFFC62828, drawWidget(widget));

		// help and back
		tap(scene.bottom_item_01.helpSearchButton);
		assertEquals(3, scene._currentframe);
		tap(scene.top_item_04.closeButton);
		assertEquals(2, scene._currentframe);

		// The two menu links open ACTION_VIEW with different medium values.
		tap(scene.bottom_item_01.prLinkButton);
		assertEquals(Intent.ACTION_VIEW + " http://promo.example/pr.php?utm_source=vendor&utm_medium=1000000281", opened());
		tap(scene.bottom_item_01.wallAppButton);
		assertEquals(Intent.ACTION_VIEW + " http://promo.example/pr.php?utm_source=vendor&utm_medium=1000000273", opened());
		// the rows under the menu are left alone
		assertEquals(3, scene.getIntData("search41"));

		// One word is saved under app id 19, so that clearing has something to remove; the count
		// then drops to 0 and a toast confirms it.
		DatabaseAccess.registeSearchHistory(app, 19, app.getPackageName(), "tokyo", 0);
		tap(scene.bottom_item_01.clearSearchButton);
		assertEquals(0, SearchLibrary.getSearchHistoryCount(app, 19, app.getPackageName()));
		assertEquals("\u691C\u7D22\u5C65\u6B74\u3092\u524A\u9664\u3057\u307E\u3057\u305F", ShadowToast.getTextOfLatestToast());

		// the info page: push switch, mail, info and back
		tap(scene.top_item_03.infoButton);
		assertEquals(4, scene._currentframe);
		// The switch toggles: the first tap broadcasts REGISTER and ticks the box (frame 2), the
		// second broadcasts UNREGISTER and clears it (frame 1).
		tap(scene.bt_3_0);
		assertTrue(broadcasts().contains(app.getPackageName() + ".GCM.REGISTER"));
		assertEquals(2, scene.check_box._currentframe);
		tap(scene.bt_3_0);
		assertTrue(broadcasts().contains(app.getPackageName() + ".GCM.UNREGISTER"));
		assertEquals(1, scene.check_box._currentframe);

		tap(scene.mc_5_2.mailButton);
		assertEquals(Intent.ACTION_SENDTO + " mailto:info@brand.example", opened());
		tap(scene.mc_5_2.infoButton);
		assertEquals(5, scene._currentframe);
		tap(scene.bottom_item_02.backButton);
		assertEquals(2, scene._currentframe);
		// the info page's push switch, absent here, takes no press from the row where it stood
		RectF row = scene.design.optionButton5.touchRect.RectF;
		// The stored design ends as 2, so this press went to a design row rather than to the
		// hidden switch.
		touch(MotionEvent.ACTION_DOWN, row.centerX(), row.top + 5);
		touch(MotionEvent.ACTION_UP, row.centerX(), row.top + 5);
		assertEquals(2, scene.getIntData("search41"));
	}

	@Test
	public void pageScrollsOverItsHeightKeepingHeaderAndMenu() {
		drawWidget(shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetReceiver.class, R.layout.widget));
		view = ((android.view.ViewGroup) Robolectric.buildActivity(SettingActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		frame();
		// The scene is laid out 480 units wide, so ratio converts scene units to pixels.
		float ratio = view.getWidth() / 480f;
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		// A drag of 5300 pixels upward overshoots, and the scroll clamps at the page's 1200-unit
		// bottom. For a 480 × 800 view, ratio is 1, most is 400, and Utils.top is 400.
		touch(MotionEvent.ACTION_MOVE, 100, -5000);
		touch(MotionEvent.ACTION_UP, 100, -5000);
		frame();
		float most = 1200 * ratio - view.getHeight();
		assertEquals(most / ratio, Utils.top, 0.01);
		assertEquals(1200, Utils.bottom, 0.01);
		// the header stays at the top of the view, the menu at its bottom
		assertEquals(0, root._root.top_item_03.infoButton.touchRect.RectF.top, 0.5);
		// The menu's clear button sits 191 scene units above the view's bottom edge.
		assertEquals(view.getHeight() - 191 * ratio, root._root.bottom_item_01.clearSearchButton.touchRect.RectF.top, 0.5);

		// a tap on the header's title leaves the design row beneath it alone
		assertTrue(root._root.design.optionButton2.touchRect.RectF.contains(100, 20));
		touch(MotionEvent.ACTION_DOWN, 100, 20);
		touch(MotionEvent.ACTION_UP, 100, 20);
		assertEquals(1, root._root.getIntData("search41"));

		// the shorter info page opens inside its own height
		tap(root._root.top_item_03.infoButton);
		// The info page is 750 units tall, so its scroll bottom is 750.
		assertEquals(750, Utils.bottom, 0.01);
	}
}
