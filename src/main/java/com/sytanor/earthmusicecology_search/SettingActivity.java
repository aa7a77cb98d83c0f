package com.sytanor.earthmusicecology_search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.sytanor.earthmusicecology_search.wis.st01005.Utils;
import com.sytanor.earthmusicecology_search.wis.st01005.root;

import cn.zg.graph.libs.zMovieClip;

/**
 * The settings screen: shows the settings scene (wis/st01005) on a view that scrolls over the
 * height the scene asks for, and hands it the touches.
 */
public class SettingActivity extends Activity {

	/** The scene is this many design units wide. */
	static final float SCENE_WIDTH = 480;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clips read this static context, so it must be set before SceneView builds the scene.
		zMovieClip.context = getApplicationContext();
		setContentView(new SceneView(this));
	}

	static class SceneView extends View {

		private final root scene = new root();
		private float scroll;
		private float lastY;

		SceneView(Context context) {
			super(context);
		}

		private float ratio() {
			// Pixels per design unit: a view 1080 pixels wide gives 2.25.
			return getWidth() / SCENE_WIDTH;
		}

		/** Scrolls to y, kept inside the height the current page asks for. */
		private void scrollTo(float y) {
			// E.g. a 1600-unit page at ratio 2.25 is 3600 px tall, so in a 2000-px view scroll
			// runs from 0 to 1600.
			float most = Math.max(0, zMovieClip.pageHeight * ratio() - getHeight());
			scroll = Math.max(0, Math.min(most, y));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Clamped again on each draw, because the page height can change after a scroll.
			scrollTo(scroll);
			float ratio = ratio();
			Utils.ratio = ratio;
			// The visible band in design units: scroll 900, ratio 2.25 and height 2000 give top
			// 400 and bottom about 1289.
			Utils.top = scroll / ratio;
			Utils.bottom = (scroll + getHeight()) / ratio;
			// The root is placed as on parent frame 1 at ratio 1; the canvas scale below supplies
			// the real ratio.
			scene.logic(1, 1);

			canvas.drawColor(Color.WHITE);
			// Two saves: scene.paint restores one itself and the restore below undoes the other,
			// leaving the canvas as it was.
			canvas.save();
			// Translate before scale, so scroll is in pixels while the scene draws in design
			// units.
			canvas.translate(0, -scroll);
			canvas.scale(ratio, ratio);
			canvas.save();
			scene.paint(canvas, 255);
			canvas.restore();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				// The page follows the finger: moving the finger up 50 px scrolls down 50 px.
				scrollTo(scroll + lastY - event.getY());
			}
			// Updated on every action, so a new down starts the drag from where it lands.
			lastY = event.getY();

			// Compared before and after the scene handles the touch; only a change sends
			// ACTION_UPDATE_FACE to this package.
			int design = scene.getIntData("search41");
			scene.onTouchEvent(event);
			if (scene.getIntData("search41") != design) {
				getContext().sendBroadcast(new Intent(Utils.ACTION_UPDATE_FACE).setPackage(getContext().getPackageName()));
			}
			// Redraws after every touch, scrolled or not.
			invalidate();
			return true;
		}
	}
}
