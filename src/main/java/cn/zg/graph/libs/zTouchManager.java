package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scene's touches to the clips registered with it (this app registers none).
 */
public class zTouchManager {

	public zMovieClip root;
	private final List<zMovieClip> clips = new ArrayList<zMovieClip>();

	/**
	 * Only the clip is kept; the other settings have no effect. A clip registered twice gets each
	 * event twice.
	 */
	public void RegisterTouch(zMovieClip mc, int time, int max, int mode, float range, float ratio) {
		clips.add(mc);
	}

	/**
	 * Draws nothing.
	 */
	public void Step(Canvas canvas, int alpha) {
	}

	public void onTouchEvent(MotionEvent event) {
		for (zMovieClip clip : clips) {
			clip.onTouchEvent(event);
		}
	}

	/**
	 * Does nothing; onTouchEvent is the method that forwards events.
	 */
	public void addTouchToScreen(MotionEvent event) {
	}
}
