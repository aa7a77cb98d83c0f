/*
 * Loads a picture by name, turning a name n into the asset path wis/st01005/n.png, for the clips
 * to call while painting.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Bitmap;

import cn.zg.graph.libs.zBitmap;

/**
 * The scene's pictures, in assets/wis/st01005.
 */
public class StaticBitmap {

	public static Bitmap getBitmap(String name) {
		return zBitmap.load("wis/st01005/" + name + ".png");
	}
}
