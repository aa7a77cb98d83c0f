/*
 * Tests the graphics engine's timeline clips, touch rectangles and contour painting under
 * Robolectric with native graphics, so painted pixels can be read back. clip() and shape() build
 * fixtures. Each test then drives logic() ticks and checks the current frame, visibility, matrix
 * values or the colours painted into a bitmap. touchRectTapRule feeds hand-made MotionEvents
 * through onPress, onAction and onRelease to pin down what counts as a tap.
 */
package cn.zg.graph.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

	/**
	 * init() runs after the frame count and flag are set. As timelinePlaysStopsAndJumps shows,
	 * flag 0 lets the clip advance one frame per logic tick and flag 3 holds it on frame 1.
	 */
	static zMovieClip clip(int frames, int flag) {
		zMovieClip clip = new zMovieClip();
		clip._totalframes = frames;
		clip.defFlag = flag;
		clip.init();
		return clip;
	}

	/** A 20 x 10 red rectangle, and a green triangle whose bottom edge bulges down. */
	static zContour shape(float ratio) {
		zContour shape = new zContour();
		// The two colours are opaque red and opaque green, one per path. ratio scales the shape,
		// which contoursFillCentredScaledAndMasked checks at ratio 2.
		shape.FormatSharp(new float[][] { { 0, 20, 20, 0, 0 }, { 0, 20, 0 } },
				new float[][] { { 0, 0, 10, 10, 0 }, { 10, 10, 10 } },
				new boolean[][] { { true, true, true, true, true }, { true, false, true } },
				new float[][][] { { {}, {}, {}, {}, {} }, { {}, { 20, 10, 0 }, {} } },
				new float[][][] { { {}, {}, {}, {}, {} }, { {}, { 10, 30, 10 }, {} } },
				0, 0, new int[] { 0xffff0000, 0xff00ff00 }, ratio);
		return shape;
	}

	static MotionEvent event(int action, float x, float y, long downTime) {
		// The event time is one past downTime. Each gesture here uses its own downTime, and an up
		// whose press was refused or never made returns false.
		return MotionEvent.obtain(downTime, downTime + 1, action, x, y, 0);
	}

	@Test
	public void placementFollowsParentFrame() {
		zMovieClip clip = clip(1, 3);
		// Per the assertions, a frame entry of 0 hides the clip (display -1) and an entry n shows
		// display n-1. The matrices are row-major 3 × 3: the first translates by (10, 20), the
		// second scales by 2. The alphas are 255 and 127.
		clip.FormatFrame(new int[] { 0, 1, 2 }, new float[][] { { 1, 0, 10, 0, 1, 20, 0, 0, 1 }, { 2, 0, 0, 0, 2, 0, 0, 0, 1 } },
				new int[] { 255, 127 });
		// The second argument scales translations, as the next tick shows: (10, 20) becomes (20,
		// 40) at 2.
		clip.logic(1, 2);
		assertFalse(clip.visible);
		assertEquals(-1, clip.display);

		clip.logic(2, 2);
		assertTrue(clip.visible);
		assertEquals(0, clip.display);
		assertEquals(255, clip.alpha);
		float[] v = new float[9];
		clip.matrix.getValues(v);
		assertEquals(20, v[Matrix.MTRANS_X], 0);
		assertEquals(40, v[Matrix.MTRANS_Y], 0);

		clip.logic(3, 2);
		assertEquals(1, clip.display);
		assertEquals(127, clip.alpha);
		// Sets the y translation to 5 × 2 = 10 and leaves the frame's scale of 2 in place.
		clip._y(5, 2);
		clip.matrix.getValues(v);
		assertEquals(10, v[Matrix.MTRANS_Y], 0);
		assertEquals(2, v[Matrix.MSCALE_X], 0);
	}

	@Test
	public void timelinePlaysStopsAndJumps() {
		zMovieClip playing = clip(3, 0);
		assertEquals(1, playing.logic(1, 1));
		assertEquals(2, playing.logic(1, 1));
		assertEquals(3, playing.logic(1, 1));
		// After frame 3 the playing clip wraps back to 1.
		assertEquals(1, playing.logic(1, 1));
		playing.gotoAndStop(3);
		assertEquals(3, playing.logic(1, 1));
		assertEquals(3, playing.logic(1, 1));
		// A frame past the total of 3 is ignored, so the clip stays on 3.
		playing.gotoAndStop(9);
		assertEquals(3, playing._currentframe);

		zMovieClip stopped = clip(3, 3);
		stopped.logic(1, 1);
		assertEquals(1, stopped.logic(1, 1));
	}

	@Test
	public void touchRectTapRule() {
		// 10 to 12 moves 2 pixels, within the threshold of 20 passed to onRelease. Meanwhile the
		// button shows frame 3 while held and returns to frame 1 on the up.
		TouchRect rect = new TouchRect(0, 100, 0, 50);
		zMovieClip button = clip(4, 3);

		assertTrue(rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 1)));
		rect.onAction(event(MotionEvent.ACTION_MOVE, 12, 10, 1), button);
		assertEquals(3, button._currentframe);
		assertTrue(rect.onRelease(event(MotionEvent.ACTION_UP, 12, 10, 1), 20));
		rect.onAction(event(MotionEvent.ACTION_UP, 12, 10, 1), button);
		assertEquals(1, button._currentframe);

		// up outside, a drag, a press outside, an up without a press
		rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 2));
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 150, 10, 2), 20));
		rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 3));
		// The up at x = 60 is still inside the rectangle but lies 50 pixels from the press, over
		// the threshold of 20, so it counts as a drag.
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 60, 10, 3), 20));
		assertFalse(rect.onPress(event(MotionEvent.ACTION_DOWN, 150, 10, 4)));
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 10, 10, 4), 20));
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 10, 10, 5), 20));

		// a failed event acts on nothing
		rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 6));
		MotionEvent up = event(MotionEvent.ACTION_UP, 10, 10, 6);
		// FailEvent marks this up event, and onRelease then refuses it even though it would
		// otherwise be a tap.
		button.FailEvent(up);
		assertFalse(rect.onRelease(up, 20));
	}

	@Test
	public void contoursFillCentredScaledAndMasked() {
		zContour shape = shape(2);
		// At ratio 2, the translation (20, 20) puts the centre at (40, 40), and the 20 × 10
		// rectangle grows to 40 × 20, spanning x 20 to 60 and y 30 to 50. So (30, 35) is inside,
		// while (30, 25) and (65, 35) are outside. Alpha comes out near 127, from the frame's 127
		// under a paint alpha of 255.
		shape.FormatFrame(new int[] { 1 }, new float[][] { { 1, 0, 20, 0, 1, 20, 0, 0, 1 } }, new int[] { 127 });
		shape.logic(1, 2);
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.save();
		shape.paint(canvas, 255);
		// centred on (40, 40), 40 x 20 after scaling, half transparent
		assertEquals(Color.RED, bitmap.getPixel(30, 35) | 0xff000000);
		assertEquals(127, Color.alpha(bitmap.getPixel(30, 35)), 1);
		assertEquals(0, bitmap.getPixel(30, 25));
		assertEquals(0, bitmap.getPixel(65, 35));
		// the curve below the rectangle, where a straight edge would leave nothing
		assertEquals(Color.GREEN, bitmap.getPixel(40, 55) | 0xff000000);
		// paint must leave the canvas save count where it found it.
		assertEquals(1, canvas.getSaveCount());

		// a mask clips what is painted next to its shape
		Bitmap masked = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(masked);
		canvas.save();
		zContour mask = shape(1);
		mask.logic(1, 1);
		// With an identity matrix the 20 × 10 rectangle is centred on the origin, so (5, 2) is
		// inside the clip and (15, 2) falls outside it.
		mask.maskPaint(canvas, new Matrix());
		canvas.drawColor(Color.BLUE);
		// The restore pops the clip set by maskPaint, balancing the save made before it.
		canvas.restore();
		assertEquals(Color.BLUE, masked.getPixel(5, 2));
		assertEquals(0, masked.getPixel(15, 2));
	}
}
