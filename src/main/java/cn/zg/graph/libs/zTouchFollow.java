package cn.zg.graph.libs;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scene's touches to the clips that follow them (this app registers none).
 */
public class zTouchFollow {

	private final List<zMovieClip> clips = new ArrayList<zMovieClip>();

	/**
	 * Only the clip is kept; px and the ratios have no effect. A clip registered twice gets each
	 * event twice.
	 */
	public void RegisterTouch(zMovieClip mc, boolean px, float ratioX, float ratioY) {
		clips.add(mc);
	}

	public void addTouchToScreen(MotionEvent event) {
		for (zMovieClip clip : clips) {
			clip.onTouchEvent(event);
		}
	}
}
