/*
 * A one-frame panel clip that scales one shape1 into a 480 x 200 strip above its origin and keeps
 * a touch rectangle over the same area. Painting maps that rectangle into canvas coordinates.
 * Touch handling presses it before passing the event to the shape and then to the superclass.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zMovieClip;

/**
 * Dark panel behind a menu anchored at the bottom: 480 x 200 above the clip, centred on it. A press
 * on it that the menu's buttons leave stays with it, off what lies beneath.
 */
public class BackgroundClip extends zMovieClip
{
	public root _root;
	shape1 panelShape;

	public BackgroundClip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98605;
		this.placePanelShape();
		touchRect = new TouchRect(-240,240,-200,0);
		init();
	}

	public void placePanelShape()
	{
		int[] frames = {1};
		// shape1 is 854 high at scale 1 (see BackdropClip), so a y-scale of 0.23419 makes it about
		// 200 high, and y = -100 centres it in the band from 0 to -200.
		float[][] matrix = {{1F, 0F, 0F, 0F, 0.23419F, -100F, 0F, 0F, 1F}};
		int[] alphas = {255};
		panelShape = new shape1();
		panelShape.FormatFrame(frames, matrix, alphas);
		panelShape._parent = this;
	}

	public void init()
	{
		panelShape.defFlag = 3;
		panelShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		panelShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		panelShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			panelShape.paint(can, alpha * a / 255);
			// The rectangle is reset and mapped through the canvas's current matrix here, so later
			// touches are tested in the coordinates of the last paint.
			touchRect.resetRect();
			can.getMatrix().mapRect(touchRect.RectF);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			panelShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			touchRect.onPress(event);
			panelShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
