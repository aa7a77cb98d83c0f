/*
 * A one-frame clip holding one shape4 centred at (240, 325); it passes each step, paint, mask and
 * touch on to that shape.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * The window of the design list, below the header: the root masks the list with it and never
 * paints it.
 */
public class TopItem02Clip extends zMovieClip
{
	public root _root;
	shape4 windowShape;

	public TopItem02Clip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98615;
		this.placeWindowShape();
		init();
	}

	public void placeWindowShape()
	{
		int[] frames = {1};
		// x 240 is the middle of the 480-wide page, and the window sits 325 below the clip's
		// origin.
		float[][] matrix = {{1F, 0F, 240F, 0F, 1F, 325F, 0F, 0F, 1F}};
		int[] alphas = {255};
		windowShape = new shape4();
		windowShape.FormatFrame(frames, matrix, alphas);
		windowShape._parent = this;
	}

	public void init()
	{
		windowShape.defFlag = 3;
		windowShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		// super.logic runs first, so the shape follows the clip's frame as that call leaves it.
		int move = super.logic(t, r);
		windowShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		windowShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			windowShape.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		// The clip's own mask step runs before the shape's, and the shape is masked with maskMx
		// rather than with the matrix passed in.
		super.maskPaint(can, m);
		if(visible)
		{
			windowShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			windowShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
