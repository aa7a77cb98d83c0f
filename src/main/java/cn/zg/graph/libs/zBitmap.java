package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * A picture, named for the scene's StaticBitmap; the clip that holds it sets bitmap before
 * painting.
 */
public class zBitmap extends zMovieClip {

	/**
	 * Shared by all pictures and keyed by asset path. Entries are never removed.
	 */
	private static final HashMap<String, Bitmap> loaded = new HashMap<String, Bitmap>();

	public String mName;
	public Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public zBitmap(String name) {
		mName = name;
	}

	/** The picture in the app's assets at path, loaded once. */
	public static synchronized Bitmap load(String path) {
		Bitmap bitmap = loaded.get(path);
		if (bitmap == null) {
			try {
				InputStream in = context.getAssets().open(path);
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				// A missing asset throws an unchecked exception rather than returning null.
				throw new IllegalStateException("no picture " + path, e);
			}
			loaded.put(path, bitmap);
		}
		return bitmap;
	}

	@Override
	public void paint(Canvas canvas, int alpha) {
		if (visible && bitmap != null) {
			initPaint(canvas);
			// logic scales only the matrix's translation by ratio, so the picture's size is scaled
			// here.
			canvas.scale(ratio, ratio);
			// Clip alpha times the parent's, out of 255: 128 and 255 give 128, and 128 and 128
			// give 64.
			paint.setAlpha(this.alpha * alpha / 255);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
		// Restores the canvas the caller saved, even when nothing was drawn.
		super.paint(canvas, alpha);
	}
}
