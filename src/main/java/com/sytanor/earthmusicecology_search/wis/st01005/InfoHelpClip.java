/*
 * A one-frame page holding only the bi4 picture, placed 60 below the clip's top left and fetched
 * by name each time it is painted.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

/**
 * The info help page (root frame 5).
 */
public class InfoHelpClip extends zMovieClip
{
	public root _root;
	zBitmap helpBitmap = new zBitmap("bi4");

	public InfoHelpClip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98618;
		this.placeHelpBitmap();
		init();
	}

	public void placeHelpBitmap()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 60F, 0F, 0F, 1F}};
		int[] alphas = {255};
		helpBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void init()
	{
		helpBitmap.defFlag = 3;
		helpBitmap.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		helpBitmap.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		helpBitmap.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			if(helpBitmap.visible)
				helpBitmap.bitmap = StaticBitmap.getBitmap(helpBitmap.mName);
			can.save();
			helpBitmap.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	/**
	 * The picture takes no part in masks or touches here, so this method and onTouchEvent only
	 * pass on to the superclass.
	 */
	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
		}
		super.onTouchEvent(event);
	}
}
