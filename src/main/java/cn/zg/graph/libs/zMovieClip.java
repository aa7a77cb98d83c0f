package cn.zg.graph.libs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Toast;

import jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Constant;

/**
 * A clip of the vector engine: a timeline of _totalframes frames, placed in its parent frame by
 * frame (FormatFrame), with the app actions its scripts call.
 */
public class zMovieClip {

	/** Set by the host (widget service or settings screen) before clips are built. */
	public static Context context;

	/** The page height the settings scene asks for (setHeight), in design units. */
	public static float pageHeight;

	/**
	 * All scene data and the push flag share this preferences file.
	 */
	private static final String DATA = "zgdata";
	private static final String KEY_PUSH = "zggcm";

	public int _totalframes = 1;
	public int CID;
	/** Counts from 1. */
	public int _currentframe = 1;
	public zMovieClip _parent;
	/** Start state that init() applies: 0 plays the timeline, any other value stops at frame 1. */
	public int defFlag;
	public boolean visible = true;
	public int alpha = 255;
	/** Which placement of FormatFrame the parent's frame uses (0, 1, ..), -1 while absent. */
	public int display = 0;
	public TouchRect touchRect;
	/** This clip's transform as seen from the clip that maskPaint started at. */
	public Matrix maskMx = new Matrix();

	protected Matrix matrix = new Matrix();
	/**
	 * Pixels per design unit, taken from the latest logic call.
	 */
	protected float ratio = 1;
	private int[] depths;
	private float[][] matrices;
	private int[] alphas;
	private boolean playing;
	private boolean entered;

	/**
	 * For the parent's frame f, depths[f-1] is 0 where this clip is absent, else k picks
	 * matrices[k-1] (nine values in Matrix order) and alphas[k-1].
	 */
	public void FormatFrame(int[] depths, float[][] matrices, int[] alphas) {
		this.depths = depths;
		this.matrices = matrices;
		this.alphas = alphas;
	}

	public void init() {
		setFlag(defFlag);
	}

	public void setFlag(int flag) {
		_currentframe = 1;
		playing = (flag == 0);
		entered = false;
	}

	/** The frame script; clips run it before their logic. */
	public void script() {
	}

	/** Places this clip for the parent's frame, then moves a playing timeline on. */
	public int logic(int parentFrame, float ratio) {
		this.ratio = ratio;
		// A clip without FormatFrame keeps its visible flag and matrix as they are.
		if (depths != null) {
			// A parent frame outside the table, e.g. 0 or depths.length + 1, counts as absent.
			int k = (parentFrame >= 1 && parentFrame <= depths.length) ? depths[parentFrame - 1] : 0;
			visible = (k > 0);
			display = k - 1;
			if (visible) {
				float[] m = matrices[k - 1];
				// Only the translation (m[2], m[5]) is scaled: ratio 2 turns m[2] = 10 into 20
				// pixels. Scale and skew stay in design units, so painters scale themselves.
				matrix.setValues(new float[] { m[0], m[1], m[2] * ratio, m[3], m[4], m[5] * ratio, m[6], m[7], m[8] });
				alpha = alphas[k - 1];
			} else {
				matrix.setScale(0, 0); // an absent clip's touch area maps to nothing
			}
		}
		// A clip that enters or re-enters shows its current frame once before advancing. A stopped
		// clip never advances.
		if (!visible) {
			entered = false;
		} else if (entered && playing) {
			// Wraps after the last frame: with 3 frames, 1, 2, 3 is followed by 1.
			_currentframe = _currentframe % _totalframes + 1;
		} else {
			entered = true;
		}
		return _currentframe;
	}

	public int logicG(int parentFrame, float ratio) {
		return logic(parentFrame, ratio);
	}

	/** Callers save the canvas first; this ends every paint by restoring it. */
	public void paint(Canvas canvas, int alpha) {
		canvas.restore();
	}

	public void initPaint(Canvas canvas) {
		canvas.concat(matrix);
	}

	/** Shapes under this clip clip the canvas (see zContour). */
	public void maskPaint(Canvas canvas, Matrix m) {
		maskMx.set(m);
		// maskMx = m × matrix: a local point goes through this clip's matrix first, then m.
		maskMx.preConcat(matrix);
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void gotoAndStop(int frame) {
		// Clamped to 1.._totalframes: 0 gives 1, and 9 gives 3 with three frames.
		_currentframe = Math.max(1, Math.min(frame, _totalframes));
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	/** Moves the clip to y (design units). */
	public void _y(float y, float ratio) {
		// Only the y translation changes, and it is stored in pixels, hence y times ratio. The
		// next logic with FormatFrame overwrites it.
		float[] v = new float[9];
		matrix.getValues(v);
		v[5] = y * ratio;
		matrix.setValues(v);
	}

	public void setHeight(float height) {
		pageHeight = height;
	}

	/** The current event acts on nothing else. */
	public void FailEvent(MotionEvent event) {
		TouchRect.fail(event);
	}

	/** -1 when unset. */
	public int getIntData(String key) {
		return context.getSharedPreferences(DATA, Context.MODE_PRIVATE).getInt(key, -1);
	}

	public void setIntData(String key, int value) {
		// commit() writes before returning, so a read straight after sees the value.
		context.getSharedPreferences(DATA, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public void getURL(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void sendMail(String to, String subject, String body) {
		start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to))
				.putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body));
	}

	public void showToastShortMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** The scene (package) a clip belongs to, e.g. ct01005. */
	public String getName(zMovieClip clip) {
		String name = clip.getClass().getName();
		// "a.b.ct01005.root" gives "ct01005", the last package segment.
		name = name.substring(0, name.lastIndexOf('.'));
		return name.substring(name.lastIndexOf('.') + 1);
	}

	/** Opens the settings screen that goes with the named widget (ct01005 with st01005, the app's one pair). */
	public void skipSelfSetting(String name) {
		start(new Intent().setClassName(context, context.getPackageName() + ".SettingActivity"));
	}

	public void skipBelvevoSearch() {
		start(new Intent(context, BelvevoSearchActivity.class).putExtra(Constant.KEY_SEARCH_TYPE, Constant.INPUT_SEARCH_TYPE_SEARCH));
	}

	public void skipBelvevoVoiceSearch() {
		start(new Intent(context, BelvevoSearchActivity.class).putExtra(Constant.KEY_SEARCH_TYPE, Constant.INPUT_SEARCH_TYPE_VOICE));
	}

	/** Turns push messages on or off, as stored, and asks GCMReceive to register or unregister. */
	public void toggleZGGCM() {
		// Unset (-1) and 0 both count as off, so the first toggle turns push on.
		boolean on = (getIntData(KEY_PUSH) != 1);
		setIntData(KEY_PUSH, on ? 1 : 0);
		// setPackage limits the broadcast to this package's receivers.
		context.sendBroadcast(new Intent(context.getPackageName() + (on ? ".GCM.REGISTER" : ".GCM.UNREGISTER"))
				.setPackage(context.getPackageName()));
	}

	/** Whether push messages are on, as toggleZGGCM stored it. */
	public boolean isZGGCM() {
		return getIntData(KEY_PUSH) == 1;
	}

	public static int getStringId(String name) {
		// 0 when no string resource has that name.
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	private void start(Intent intent) {
		// NEW_TASK is needed because context may be the application context rather than an
		// activity.
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
