/*
 * Places a widget through the shadow widget manager and checks its face for each of six designs
 * and its three tap areas. runStartedServices stands in for the system by feeding every recorded
 * service start to a single WidgetService created on first use. picture() reads the bitmap the
 * service set on the widget image, and tap() clicks an area and reports the activity it opened.
 */
package com.sytanor.earthmusicecology_search.wid.ct01007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sytanor.earthmusicecology_search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

	Application app = RuntimeEnvironment.getApplication();
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
	WidgetService service;

	/** What Android does for a started service: here, the test. */
	void runStartedServices() {
		// The loop drains every pending start. The first service instance is kept for later calls,
		// so its state carries across taps and redraws.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			if (service == null) {
				service = Robolectric.buildService(WidgetService.class, intent).create().get();
			}
			service.onStartCommand(intent, 0, 1);
		}
	}

	Bitmap picture(int widgetId) {
		ImageView image = (ImageView) widgets.getViewFor(widgetId).findViewById(R.id.widget_image);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	String tap(int widgetId, int area) {
		// This also runs anything that falls due on the main looper within that second.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // taps lie apart in time
		widgets.getViewFor(widgetId).findViewById(area).performClick();
		runStartedServices();
		Intent started = shadowOf(app).getNextStartedActivity();
		// Returns the class name and the SearchType extra. An intent without that extra gives
		// "null", as the settings area shows.
		return started.getComponent().getClassName() + " " + started.getStringExtra("SearchType");
	}

	@Test
	public void showsChosenDesignAndOpensTheThreeAreas() {
		int id = widgets.createWidget(WidgetReceiver.class, R.layout.widget);
		runStartedServices();
		// The first placement stores design 1 under search41 in the zgdata preferences.
		assertEquals(1, app.getSharedPreferences("zgdata", Context.MODE_PRIVATE).getInt("search41", -1));

		Set<Integer> colours = new HashSet<Integer>();
		for (int design = 1; design <= 6; design++) {
			app.getSharedPreferences("zgdata", Context.MODE_PRIVATE).edit().putInt("search41", design).commit();
			// The broadcast is limited to this package, and the idle delivers it before the
			// service runs.
			app.sendBroadcast(new Intent(Utils.ACTION_UPDATE_FACE).setPackage(app.getPackageName()));
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			runStartedServices();
			Bitmap bitmap = picture(id);
			// The face is 576 units wide, scaled by Utils.ratio.
			assertEquals((int) (576 * Utils.ratio), bitmap.getWidth());
			colours.add(bitmap.getPixel((int) (150 * Utils.ratio), (int) (40 * Utils.ratio)));
		}
		// Six distinct colours at one point show that every design drew a different face.
		assertEquals(6, colours.size());

		assertEquals("com.sytanor.earthmusicecology_search.SettingActivity null", tap(id, R.id.widget_setting));
		assertEquals("jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity search", tap(id, R.id.widget_search));
		assertEquals("jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity voice", tap(id, R.id.widget_voice));

		// between the settings and search areas: nothing
		service.onStartCommand(new Intent(app, WidgetService.class)
				.putExtra("x", 100 * Utils.ratio).putExtra("y", 72 * Utils.ratio), 0, 1);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
