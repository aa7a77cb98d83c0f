package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * A design row: frame 1 (up) veils the icon under it, frame 3 (down) veils it less; the chosen
 * design has no button, so its icon shows clear.
 */
public class OptionButton extends zMovieClip
{
	public root _root;
	shape7 rowShape;

	/**
	 * placeRowShape() must run before init(), which sets up the row shape.
	 */
	public OptionButton()
	{
		_root = root._root;
		_totalframes = 4;
		CID = 98612;
		this.placeRowShape();
		init();
	}

	public void placeRowShape()
	{
		// Centred on the 480 x 90 row.
		int[] frames = {1,1,2,1};
		float[][] matrix = {{1F, 0F, 240F, 0F, 1F, 45F, 0F, 0F, 1F},
				{1F, 0F, 240F, 0F, 1F, 45F, 0F, 0F, 1F}};
		// Row 1 (alpha 255) serves frames 1, 2 and 4, and row 2 (alpha 80) serves frame 3, so a
		// press lets more of the icon through.
		int[] alphas = {255,80};
		rowShape = new shape7();
		rowShape.FormatFrame(frames, matrix, alphas);
		rowShape._parent = this;
	}

	public void init()
	{
		rowShape.defFlag = 3;
		rowShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		rowShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		rowShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			// This clip's alpha times the parent's, both in 0..255.
			rowShape.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			rowShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			rowShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
