package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A shape: filled contours, one colour each, drawn centred on the clip's position.
 */
public class zContour extends zMovieClip {

	private Path[] paths = new Path[0];
	private int[] colours = new int[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Contour c runs through (vx[c][i], vy[c][i]); the segment into point i is straight where
	 * li[c][i], else curved through (cx[c][i][1], cy[c][i][1]). Points are moved by (dx, dy) and
	 * scaled by ratio.
	 */
	public void FormatSharp(float[][] vx, float[][] vy, boolean[][] li, float[][][] cx, float[][][] cy,
			float dx, float dy, int[] co, float ratio) {
		// The bounding box over every contour's points. Its centre is moved to (dx, dy).
		float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int c = 0; c < vx.length; c++) {
			for (int i = 0; i < vx[c].length; i++) {
				minX = Math.min(minX, vx[c][i]);
				maxX = Math.max(maxX, vx[c][i]);
				minY = Math.min(minY, vy[c][i]);
				maxY = Math.max(maxY, vy[c][i]);
			}
		}
		// E.g. points from 10 to 30 with dx 0 give ox -20, so they run from -10 to 10.
		float ox = dx - (minX + maxX) / 2;
		float oy = dy - (minY + maxY) / 2;
		paths = new Path[vx.length];
		// co is kept, not copied. paint reads colours[c] for every path, so it needs one colour
		// per contour.
		colours = co;
		for (int c = 0; c < vx.length; c++) {
			Path path = new Path();
			// Each contour needs at least one point, and the first one starts the path.
			path.moveTo((vx[c][0] + ox) * ratio, (vy[c][0] + oy) * ratio);
			for (int i = 1; i < vx[c].length; i++) {
				if (li[c][i]) {
					path.lineTo((vx[c][i] + ox) * ratio, (vy[c][i] + oy) * ratio);
				} else {
					// Only control point [1] of each segment is used.
					path.quadTo((cx[c][i][1] + ox) * ratio, (cy[c][i][1] + oy) * ratio,
							(vx[c][i] + ox) * ratio, (vy[c][i] + oy) * ratio);
				}
			}
			// close() joins the last point back to the first with a straight line.
			path.close();
			paths[c] = path;
		}
	}

	@Override
	public void paint(Canvas canvas, int alpha) {
		if (visible) {
			initPaint(canvas);
			for (int c = 0; c < paths.length; c++) {
				paint.setColor(colours[c]);
				// Colour alpha times clip alpha times parent alpha, each out of 255, divided left
				// to right: 255, 128 and 128 give 64.
				paint.setAlpha(Color.alpha(colours[c]) * this.alpha / 255 * alpha / 255);
				canvas.drawPath(paths[c], paint);
			}
		}
		super.paint(canvas, alpha);
	}

	/** Clips the canvas to this shape. */
	@Override
	public void maskPaint(Canvas canvas, Matrix m) {
		// super sets maskMx first, because the mask below is built with it.
		super.maskPaint(canvas, m);
		if (visible) {
			Path mask = new Path();
			for (Path path : paths) {
				// Paths are in the clip's local units; maskMx maps them into the space where
				// maskPaint started.
				mask.addPath(path, maskMx);
			}
			// Narrows the canvas until the caller restores it.
			canvas.clipPath(mask);
		}
	}
}
