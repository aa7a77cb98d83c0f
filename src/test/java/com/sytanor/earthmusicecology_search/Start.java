/*
 * Launches the app's launcher activity under Robolectric as the system would, then draws its
 * window into a bitmap and writes it out as a PNG.
 */
package com.sytanor.earthmusicecology_search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here (README: "Start"): launches the launcher
 * activity as Android would and writes a picture of its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// The launch intent is resolved from the manifest through the package manager, so the
		// activity class never has to be named here.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Idling runs work posted during setup so the window is laid out before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view; createBitmap throws if either side is zero.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The "screen" system property overrides the output path, and the parent directory must
		// already exist.
		FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"));
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Started " + activity.getClass().getName() + "; its screen is in " + System.getProperty("screen", "target/screen.png"));
	}
}
