/*
 * A one-frame header built from the bi1 picture, the bi2 picture at x 360 and a scaled BackButton
 * over that same spot. Painting maps two touch rectangles into canvas coordinates: the button's
 * through its own transform and the header's through the header's transform. A touch is checked
 * against the button first, where a tap moves the root to frame 4. It is then pressed on the
 * header's rectangle and passed to the button and to the superclass.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.GA;
import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

/**
 * Header of the settings page, with the button that opens the info page (root frame 4). A press
 * elsewhere on its 480 x 58 stays with it, off the rows beneath.
 */
public class TopItem03Clip extends zMovieClip
{
	public root _root;
	zBitmap headerBitmap = new zBitmap("bi1");
	zBitmap infoBitmap = new zBitmap("bi2");
	BackButton infoButton;

	public TopItem03Clip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98616;
		this.placeHeaderBitmap();
		this.placeInfoBitmap();
		this.placeInfoButton();
		touchRect = new TouchRect(0,480,0,58);
		init();
	}

	public void placeHeaderBitmap()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		headerBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void placeInfoBitmap()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, 360F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		infoBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void placeInfoButton()
	{
		int[] frames = {1};
		// BackButton's 240 x 60 area, scaled by 0.5 and 0.96667, becomes 120 x 58, so starting at
		// x 360 it reaches the header's right edge at 480 and fills the header's height.
		float[][] matrix = {{0.5F, 0F, 360F, 0F, 0.96667F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		infoButton = new BackButton();
		infoButton.FormatFrame(frames, matrix, alphas);
		infoButton._parent = this;
		// The rectangle is set after construction, in the button's own units; paint maps it to the
		// screen.
		infoButton.touchRect = new TouchRect(0,240,0,60);
	}

	public void init()
	{
		headerBitmap.defFlag = 3;
		headerBitmap.init();
		infoBitmap.defFlag = 3;
		infoBitmap.init();
		infoButton.defFlag = 3;
		infoButton.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		headerBitmap.logic(_currentframe, r);
		infoBitmap.logic(_currentframe, r);
		infoButton.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		headerBitmap.logic(_currentframe, r);
		infoBitmap.logic(_currentframe, r);
		infoButton.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			if(headerBitmap.visible)
				headerBitmap.bitmap = StaticBitmap.getBitmap(headerBitmap.mName);
			can.save();
			headerBitmap.paint(can, alpha * a / 255);
			if(infoBitmap.visible)
				infoBitmap.bitmap = StaticBitmap.getBitmap(infoBitmap.mName);
			can.save();
			infoBitmap.paint(can, alpha * a / 255);
			can.save();
			infoButton.paint(can, alpha * a / 255);
			can.save();
			// The button's transform is applied inside a save/restore pair only to map its
			// rectangle. Restoring before the header's rectangle is mapped keeps the header's 480
			// x 58 from being scaled by the button's 0.5 x 0.96667.
			infoButton.initPaint(can);
			infoButton.touchRect.resetRect();
			can.getMatrix().mapRect(infoButton.touchRect.RectF);
			can.restore();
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
			infoButton.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			infoButton.touchRect.onPress(event);
			if(infoButton.touchRect.onRelease(event, Utils.touch_interval))
			{
				switch(infoButton.display)
				{
				// Only display 0 acts; with any other value the release passes without a page
				// change.
				case 0:
					setHeight(750F);
					_root.gotoAndStop(4);
					FailEvent(event);
					GA.sendAction("Setting", "button", "info");
					break;
				}
			}
			infoButton.touchRect.onAction(event, infoButton);
			touchRect.onPress(event);
			infoButton.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
