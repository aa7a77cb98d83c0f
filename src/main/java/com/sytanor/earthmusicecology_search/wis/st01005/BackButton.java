package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * Four-frame button over a 240 x 60 touch area: nothing shows on frame 1 (up), the shape shows
 * half seen on frame 3 (down) and marks the hit area on frame 4.
 */
public class BackButton extends zMovieClip
{
	public root _root;
	zMovieClip buttonShape;

	/**
	 * placeButtonShape() can be overridden. A subclass's override runs here, before its
	 * constructor sets its own CID.
	 */
	public BackButton()
	{
		_root = root._root;
		_totalframes = 4;
		CID = 98603;
		this.placeButtonShape();
		init();
	}

	public void placeButtonShape()
	{
		placeButtonShape(new shape5(), 240, 60);
	}

	/** Places the button's shape, centred on its w x h touch area. */
	void placeButtonShape(zMovieClip shape, float w, float h)
	{
		// One entry per frame. 0 hides the shape, 1 uses row 1 (alpha 127) and 2 uses row 2 (alpha
		// 0).
		int[] frames = {0,0,1,2};
		// w / 2 and h / 2 centre the shape, so 240 x 60 puts it at (120, 30).
		float[][] matrix = {{1F, 0F, w / 2, 0F, 1F, h / 2, 0F, 0F, 1F},
				{1F, 0F, w / 2, 0F, 1F, h / 2, 0F, 0F, 1F}};
		int[] alphas = {127,0};
		buttonShape = shape;
		buttonShape.FormatFrame(frames, matrix, alphas);
		buttonShape._parent = this;
	}

	public void init()
	{
		buttonShape.defFlag = 3;
		buttonShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		buttonShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		buttonShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			// This clip's alpha times the parent's: 128 under 255 paints at 128.
			buttonShape.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			buttonShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		// A hidden button passes no touch to its shape, but the base handler still runs.
		if(visible)
		{
			buttonShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
