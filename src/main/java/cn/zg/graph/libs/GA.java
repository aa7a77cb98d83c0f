package cn.zg.graph.libs;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Reports the scenes' button taps to analytics.
 */
public class GA {

	/**
	 * zMovieClip.context must be set first. The event's value argument is always sent as null.
	 */
	public static void sendAction(String category, String action, String label) {
		EasyTracker.getInstance(zMovieClip.context).sendEvent(category, action, label, null);
	}
}
