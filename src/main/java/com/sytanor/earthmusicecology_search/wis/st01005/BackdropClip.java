/*
 * A one-frame clip that holds a single shape1 backdrop and passes each step, paint, mask and touch
 * on to it. The constructor builds the shape first, then init gives it defFlag 3 and initialises
 * it before the clip itself.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * Dark backdrop of the first and the info pages, 480 x 854.
 */
public class BackdropClip extends zMovieClip
{
	public root _root;
	shape1 backdropShape;

	public BackdropClip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98613;
		this.placeBackdropShape();
		init();
	}

	public void placeBackdropShape()
	{
		int[] frames = {1};
		// The translation (240, 427) is half of 480 x 854, so at scale 1 the shape lands in the
		// middle of the backdrop.
		float[][] matrix = {{1F, 0F, 240F, 0F, 1F, 427F, 0F, 0F, 1F}};
		int[] alphas = {255};
		backdropShape = new shape1();
		backdropShape.FormatFrame(frames, matrix, alphas);
		backdropShape._parent = this;
	}

	public void init()
	{
		backdropShape.defFlag = 3;
		backdropShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		// super.logic runs first, so the shape gets the clip's _currentframe as that call leaves
		// it.
		int move = super.logic(t, r);
		backdropShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		backdropShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			backdropShape.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			backdropShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			backdropShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
