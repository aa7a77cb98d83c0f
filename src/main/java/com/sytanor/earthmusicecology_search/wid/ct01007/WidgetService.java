package com.sytanor.earthmusicecology_search.wid.ct01007;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RemoteViews;

import com.sytanor.earthmusicecology_search.R;
import com.sytanor.earthmusicecology_search.wid.ct01005.root;

import cn.zg.graph.libs.zMovieClip;

/**
 * Draws the widget scene (wid/ct01005) into a bitmap for every widget of WidgetReceiver, and
 * hands the widget's taps (extras x and y, in bitmap pixels) to the scene.
 */
public class WidgetService extends Service {

	/** The scene is four FLA_Width wide and one FLA_Height high. */
	static final int SCENE_COLUMNS = 4;
	static final String EXTRA_X = "x";
	static final String EXTRA_Y = "y";

	private root scene;
	private float ratio;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		zMovieClip.context = getApplicationContext();
		// When screenWidth is 0 or less, the design width is used, which gives a ratio of 1.
		float width = Utils.screenWidth > 0 ? Utils.screenWidth : Utils.FLA_Width;
		// The scene is rebuilt only when there is none yet or the width has changed.
		if (scene == null || ratio != width / Utils.FLA_Width) {
			ratio = width / Utils.FLA_Width;
			// The scene's shapes and touch areas are sized by Utils.ratio when built.
			Utils.ratio = ratio;
			scene = new root();
		}
		// Drawing also maps the scene's touch areas, so it comes before a tap.
		draw();
		if (intent != null && intent.hasExtra(EXTRA_X)) {
			float x = intent.getFloatExtra(EXTRA_X, 0), y = intent.getFloatExtra(EXTRA_Y, 0);
			long now = SystemClock.uptimeMillis();
			// A down and an up at the same point and time make one tap.
			touch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			touch(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		}
		// The service is not restarted with a null intent after being killed. The next tap starts
		// it again.
		return START_NOT_STICKY;
	}

	private void touch(MotionEvent event) {
		scene.onTouchEvent(event);
		event.recycle();
	}

	private void draw() {
		// With a ratio of 1.5, the bitmap is 1.5 times four scene widths by 1.5 scene heights.
		Bitmap bitmap = Bitmap.createBitmap((int) (SCENE_COLUMNS * Utils.FLA_Width * ratio),
				(int) (Utils.FLA_Height * ratio), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		scene.logic(1, ratio);
		canvas.save();
		scene.paint(canvas, 255);

		RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget);
		views.setImageViewBitmap(R.id.widget_image, bitmap);
		// The tap areas: settings, search and voice, each tapped at its middle.
		views.setOnClickPendingIntent(R.id.widget_setting, tap(1, 43, 72));
		views.setOnClickPendingIntent(R.id.widget_search, tap(2, 288, 72));
		views.setOnClickPendingIntent(R.id.widget_voice, tap(3, 518.4f, 72));
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		// Every widget of WidgetReceiver gets the same views. With no widgets placed, the id array
		// is empty.
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, WidgetReceiver.class)), views);
	}

	private PendingIntent tap(int area, float x, float y) {
		Intent intent = new Intent(this, WidgetService.class)
				.putExtra(EXTRA_X, x * ratio).putExtra(EXTRA_Y, y * ratio);
		// The request code keeps the three areas apart. With a shared code, FLAG_UPDATE_CURRENT
		// would leave them all with the last area's extras.
		return PendingIntent.getService(this, area, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
