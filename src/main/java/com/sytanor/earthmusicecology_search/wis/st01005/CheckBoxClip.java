/*
 * A two-frame check box whose script picks frame 2 on each logic step when isZGGCM() is true, and
 * frame 1 otherwise. A shape2 box shows on both frames, the bi11 bitmap only on frame 1 and bi12
 * only on frame 2. The bitmaps are fetched by name while painting, and only the box takes part in
 * masks and touches.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

/**
 * The push switch's check box: frame 1 off, frame 2 on, following the stored setting.
 */
public class CheckBoxClip extends zMovieClip
{
	public root _root;
	shape2 boxShape;
	zBitmap offBitmap = new zBitmap("bi11");
	zBitmap onBitmap = new zBitmap("bi12");

	public CheckBoxClip()
	{
		_root = root._root;
		_totalframes = 2;
		CID = 98606;
		this.placeBoxShape();
		this.placeOffBitmap();
		this.placeOnBitmap();
		init();
	}

	public void placeBoxShape()
	{
		// Both frames use the single matrix row, which places the box at (24.5, 14).
		int[] frames = {1,1};
		float[][] matrix = {{1F, 0F, 24.5F, 0F, 1F, 14F, 0F, 0F, 1F}};
		int[] alphas = {255};
		boxShape = new shape2();
		boxShape.FormatFrame(frames, matrix, alphas);
		boxShape._parent = this;
	}

	public void placeOffBitmap()
	{
		// The entry is 1 for the first frame and 0 for the second, so this bitmap shows only while
		// the box is off.
		int[] frames = {1,0};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		offBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void placeOnBitmap()
	{
		int[] frames = {0,1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		onBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void init()
	{
		boxShape.defFlag = 3;
		boxShape.init();
		offBitmap.defFlag = 3;
		offBitmap.init();
		onBitmap.defFlag = 3;
		onBitmap.init();
		super.init();
	}

	public void script()
	{
		// It is called from logic before super.logic, so a changed setting shows on the next step;
		// logicG does not call it.
		gotoAndStop(isZGGCM() ? 2 : 1);
	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		boxShape.logic(_currentframe, r);
		offBitmap.logic(_currentframe, r);
		onBitmap.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		boxShape.logic(_currentframe, r);
		offBitmap.logic(_currentframe, r);
		onBitmap.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			boxShape.paint(can, alpha * a / 255);
			// The picture is fetched on each paint, and only while this bitmap is shown, so the
			// hidden state's picture isn't fetched.
			if(offBitmap.visible)
				offBitmap.bitmap = StaticBitmap.getBitmap(offBitmap.mName);
			can.save();
			offBitmap.paint(can, alpha * a / 255);
			if(onBitmap.visible)
				onBitmap.bitmap = StaticBitmap.getBitmap(onBitmap.mName);
			can.save();
			onBitmap.paint(can, alpha * a / 255);
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			boxShape.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			boxShape.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
