/*
 * Loads a picture by name, turning a name n into the asset path wid/ct01005/n.png.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Bitmap;

import cn.zg.graph.libs.zBitmap;

/**
 * The scene's pictures, in assets/wid/ct01005.
 */
public class StaticBitmap {

	public static Bitmap getBitmap(String name) {
		return zBitmap.load("wid/ct01005/" + name + ".png");
	}
}
