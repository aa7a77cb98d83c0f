package cn.zg.graph.libs;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * A clip's touch area: resetRect() sets it in the clip's own units, which the clip then maps to
 * the screen.
 */
public class TouchRect {

	/**
	 * The last event some area took, shared by all areas so that later areas skip it. It is -1
	 * until the first event is taken.
	 */
	private static long failedDownTime = -1;
	private static long failedEventTime = -1;
	private static int failedAction = -1;

	public RectF RectF;
	private final float left, right, top, bottom;
	private boolean pressed;
	private float downX, downY;

	public TouchRect(float left, float right, float top, float bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		resetRect();
	}

	/**
	 * Builds a new RectF from the constructor's bounds, dropping any change made to the previous
	 * one.
	 */
	public void resetRect() {
		RectF = new RectF(left, top, right, bottom);
	}

	static void fail(MotionEvent event) {
		failedDownTime = event.getDownTime();
		failedEventTime = event.getEventTime();
		failedAction = event.getActionMasked();
	}

	/**
	 * Down time, event time and action must all match. A later event of the same gesture, such as
	 * its up, is not blocked by a taken down.
	 */
	private static boolean failed(MotionEvent event) {
		return event.getDownTime() == failedDownTime && event.getEventTime() == failedEventTime
				&& event.getActionMasked() == failedAction;
	}

	/** A down inside the area that no area tested before took: this area takes it from the rest. */
	public boolean onPress(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		// Testing order decides which of two overlapping areas wins the down.
		pressed = !failed(event) && RectF.contains(event.getX(), event.getY());
		if (pressed) {
			fail(event);
		}
		// The down point is kept even when not pressed; onRelease measures drift from it.
		downX = event.getX();
		downY = event.getY();
		return pressed;
	}

	/** An up inside the area after a press there, moved no further than interval: a tap. */
	public boolean onRelease(MotionEvent event, int interval) {
		int action = event.getActionMasked();
		// An up that some area has taken with fail() is no tap here. A cancel ends the press, so
		// nothing later counts as a tap.
		if (action != MotionEvent.ACTION_UP || failed(event)) {
			if (action == MotionEvent.ACTION_CANCEL) {
				pressed = false;
			}
			return false;
		}
		boolean tap = pressed && RectF.contains(event.getX(), event.getY())
				&& Math.abs(event.getX() - downX) <= interval && Math.abs(event.getY() - downY) <= interval;
		// Every up ends the press, tap or not.
		pressed = false;
		return tap;
	}

	/** Shows a button clip pressed (its frame 3) while a press on it lasts, else its frame 1. */
	public void onAction(MotionEvent event, zMovieClip clip) {
		// Clips with fewer than three frames have no pressed look and are left alone.
		if (clip._totalframes >= 3) {
			// Sliding off the area shows frame 1 again, and sliding back shows frame 3.
			boolean down = pressed && event.getActionMasked() != MotionEvent.ACTION_UP
					&& RectF.contains(event.getX(), event.getY());
			clip.gotoAndStop(down ? 3 : 1);
		}
	}
}
