/*
 * A one-frame clip holding one shape3, squashed vertically into a thin line at the clip's origin;
 * it passes each step, paint, mask and touch on to that shape.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * A thin white rule across the info page.
 */
public class DecorShape extends zMovieClip
{
	public root _root;
	shape3 ruleShape;

	public DecorShape()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98610;
		this.placeRuleShape();
		init();
	}

	public void placeRuleShape()
	{
		int[] frames = {1};
		// Only the y-scale changes: 0.03448 keeps about one twenty-ninth of the shape's height,
		// while the width stays at scale 1.
		float[][] matrix = {{1F, 0F, 0F, 0F, 0.03448F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		ruleShape = new shape3();
		ruleShape.FormatFrame(frames, matrix, alphas);
		ruleShape._parent = this;
	}

	public void init()
	{
		ruleShape.defFlag = 3;
		ruleShape.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		// super.logic runs before the shape's step, so the shape follows the clip's frame as that
		// call leaves it.
		int move = super.logic(t, r);
		ruleShape.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		ruleShape.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			ruleShape.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			ruleShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			ruleShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
