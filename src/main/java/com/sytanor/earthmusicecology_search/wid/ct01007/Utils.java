/*
 * Holds mutable static state shared by the widget code: widget pixel size and scale, page offsets,
 * bitmap format aliases, tunable defaults and broadcast action names. WidgetReceiver.onUpdate
 * writes screenWidth, screenHeight and ratio, so readers see zero or initial values until the
 * first update runs. getScreenIndex turns xOffset and xOffsetStep into a page number shifted by
 * 15. Apart from the package-private Context field, all fields are public static, and only the
 * Bitmap.Config aliases are final.
 */
package com.sytanor.earthmusicecology_search.wid.ct01007;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class Utils {

	public static int screenHeight;
	public static int screenWidth;
	public static float xOffset, xOffsetStep, yOffset, yOffsetStep;
	/**
	 * Scale of the widget relative to the 144-unit design width, set in WidgetReceiver.onUpdate as
	 * screenWidth / FLA_Width; for example a 216-pixel width gives 1.5. It stays 0 until that
	 * runs.
	 */
	public static float ratio;

	static Context Context;

	public static String getModle() {
		return Build.MODEL;
	}

	public static int xPixelOffset, yPixelOffset;

	public static float top, bottom;
	/**
	 * Design width and height: WidgetReceiver uses them as the widget size when provider info is
	 * missing, and FLA_Width as the divisor for ratio.
	 */
	public static float FLA_Width = 144;
	public static float FLA_Height = 144;
	public static int FLA_Color = 0xFFFFFFFF;
	public static float FLA_FPS = 0.0001f;
	public static int Width, Height;

	/**
	 * Aliases for Bitmap.Config constants; the underscore variants of BC4 and BC5 hold the same
	 * formats as their plain names.
	 */
	public static final Bitmap.Config BC8 = Bitmap.Config.ARGB_8888;
	public static final Bitmap.Config BC8_ = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC4 = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC4_ = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BC5 = Bitmap.Config.RGB_565;
	public static final Bitmap.Config BC5_ = Bitmap.Config.RGB_565;

	/**
	 * Converts the fractional horizontal offset into a page number centred on 15. Example:
	 * xOffsetStep 0.25 gives screen_num 4, and xOffset 0.5 gives index 2 and centre 2, so the
	 * result is 2 + 15 - 2 = 15; xOffset 0 gives 13. screen_num / 2 is float division, so a
	 * screen_num of 5 rounds to a centre of 3. With xOffsetStep still 0, 1 / 0 is Infinity, which
	 * Math.round clamps to Integer.MAX_VALUE, so the result is a large negative number.
	 */
	public static float getScreenIndex() {
		float screen_num = java.lang.Math.round(1 / xOffsetStep);
		float screen_index = java.lang.Math.round(xOffset
				* java.lang.Math.round(1 / xOffsetStep));
		float screen_center = java.lang.Math.round(screen_num / 2);
		float screen_plus = 15;
		return screen_index + screen_plus - screen_center;
	}

	/**
	 * Evaluated once at class initialization from FLA_FPS's initial value (1000 / 0.0001 =
	 * 10,000,000); later changes to FLA_FPS do not update it.
	 */
	public static float fps = 1000f / FLA_FPS;

	public static boolean isWidth = false;
	public static boolean isWakeUp = false;
	public static int touch_interval = 20;
	public static int DEBUG_TOUCH_COLOR = 0x6600FFCC;

	/**
	 * Twenty boolean, twenty int and twenty float settings follow, defaulting to true, 1 and 1
	 * respectively.
	 */
	public static boolean bo_vaule_001 = true;
	public static boolean bo_vaule_002 = true;
	public static boolean bo_vaule_003 = true;
	public static boolean bo_vaule_004 = true;
	public static boolean bo_vaule_005 = true;
	public static boolean bo_vaule_006 = true;
	public static boolean bo_vaule_007 = true;
	public static boolean bo_vaule_008 = true;
	public static boolean bo_vaule_009 = true;
	public static boolean bo_vaule_010 = true;
	public static boolean bo_vaule_011 = true;
	public static boolean bo_vaule_012 = true;
	public static boolean bo_vaule_013 = true;
	public static boolean bo_vaule_014 = true;
	public static boolean bo_vaule_015 = true;
	public static boolean bo_vaule_016 = true;
	public static boolean bo_vaule_017 = true;
	public static boolean bo_vaule_018 = true;
	public static boolean bo_vaule_019 = true;
	public static boolean bo_vaule_020 = true;
	public static int in_vaule_001 = 1;
	public static int in_vaule_002 = 1;
	public static int in_vaule_003 = 1;
	public static int in_vaule_004 = 1;
	public static int in_vaule_005 = 1;
	public static int in_vaule_006 = 1;
	public static int in_vaule_007 = 1;
	public static int in_vaule_008 = 1;
	public static int in_vaule_009 = 1;
	public static int in_vaule_010 = 1;
	public static int in_vaule_011 = 1;
	public static int in_vaule_012 = 1;
	public static int in_vaule_013 = 1;
	public static int in_vaule_014 = 1;
	public static int in_vaule_015 = 1;
	public static int in_vaule_016 = 1;
	public static int in_vaule_017 = 1;
	public static int in_vaule_018 = 1;
	public static int in_vaule_019 = 1;
	public static int in_vaule_020 = 1;

	public static float fl_vaule_001 = 1;
	public static float fl_vaule_002 = 1;
	public static float fl_vaule_003 = 1;
	public static float fl_vaule_004 = 1;
	public static float fl_vaule_005 = 1;
	public static float fl_vaule_006 = 1;
	public static float fl_vaule_007 = 1;
	public static float fl_vaule_008 = 1;
	public static float fl_vaule_009 = 1;
	public static float fl_vaule_010 = 1;
	public static float fl_vaule_011 = 1;
	public static float fl_vaule_012 = 1;
	public static float fl_vaule_013 = 1;
	public static float fl_vaule_014 = 1;
	public static float fl_vaule_015 = 1;
	public static float fl_vaule_016 = 1;
	public static float fl_vaule_017 = 1;
	public static float fl_vaule_018 = 1;
	public static float fl_vaule_019 = 1;
	public static float fl_vaule_020 = 1;

	public static int index = 0;

	/**
	 * Broadcast action names; only ACTION_UPDATE_FACE omits the wid.ct01007 segment of the prefix.
	 * They are non-final, so reassigning one changes the action for every later reader.
	 */
	public static String ACTION_UPDATE_FACE = "com.sytanor.earthmusicecology_search.update.face";

	public static String ACTION_TOUCHER = "com.sytanor.earthmusicecology_search.wid.ct01007.toucher";
	public static String ACTION_FINISH = "com.sytanor.earthmusicecology_search.wid.ct01007.finish";
	public static String ACTION_UPDATE = "com.sytanor.earthmusicecology_search.wid.ct01007.update";
	public static String ACTION_DIALOG_SCREEN_OFF_TIMEOUT = "com.sytanor.earthmusicecology_search.wid.ct01007.action.DIALOG_SCREEN_OFF_TIMEOUT";
	public static String ACTION_DIALOG_SACING = "com.sytanor.earthmusicecology_search.wid.ct01007.action.DIALOG_SACING";

	public static String ACTION_GAMEFEAT_WALL = "com.sytanor.earthmusicecology_search.wid.ct01007.action.gamefeat_wall";
	public static String ACTION_GAMEFEAT_FULL = "com.sytanor.earthmusicecology_search.wid.ct01007.action.gamefeat_full";

	public static String ACTION_NEW_GAMEFEAT_WALL = "com.sytanor.earthmusicecology_search.wid.ct01007.action.new.gamefeat_wall";
	public static String ACTION_NEW_GAMEFEAT_FULL = "com.sytanor.earthmusicecology_search.wid.ct01007.action.new.gamefeat_full";

	public static String ACTION_YOUMI_A = "com.sytanor.earthmusicecology_search.wid.ct01007.action.youxi.gg.yy";
	public static String ACTION_YOUMI_B = "com.sytanor.earthmusicecology_search.wid.ct01007.action.youxi.ggb.yx";
	public static String ACTION_YOUMI_C = "com.sytanor.earthmusicecology_search.wid.ct01007.action.youxi.ggc.jf";
	public static String ACTION_YOUMI_D = "com.sytanor.earthmusicecology_search.wid.ct01007.action.youxi.ggd.jf";
	public static String ACTION_YOUMI_E = "com.sytanor.earthmusicecology_search.wid.ct01007.action.youxi.gge.jf";

	public static String ACTION_ADMOB = "com.sytanor.earthmusicecology_search.wid.ct01007.action.google.admob";

}
