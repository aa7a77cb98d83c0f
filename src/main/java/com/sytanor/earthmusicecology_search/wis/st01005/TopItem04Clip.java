/*
 * A one-frame page that draws the full-size shape1 backdrop, the bi3 picture 120 down, and an
 * unseen BackButton stretched over the whole page. Painting maps the button's rectangle through
 * its transform inside a save/restore pair. When onRelease reports a tap and the button's display
 * is 0, the height is set to 1200 and the root moves to frame 2. Both the backdrop and the button
 * take part in masking.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

/**
 * The search help, over the settings page; a tap anywhere on it goes back (root frame 2).
 */
public class TopItem04Clip extends zMovieClip
{
	public root _root;
	shape1 backdropShape;
	zBitmap helpBitmap = new zBitmap("bi3");
	BackButton closeButton;

	public TopItem04Clip()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98617;
		this.placeBackdropShape();
		this.placeHelpBitmap();
		this.placeCloseButton();
		init();
	}

	public void placeBackdropShape()
	{
		int[] frames = {1};
		// This is the same placement as in BackdropClip: (240, 427) is the middle of the 480 x 854
		// page.
		float[][] matrix = {{1F, 0F, 240F, 0F, 1F, 427F, 0F, 0F, 1F}};
		int[] alphas = {255};
		backdropShape = new shape1();
		backdropShape.FormatFrame(frames, matrix, alphas);
		backdropShape._parent = this;
	}

	public void placeHelpBitmap()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 120F, 0F, 0F, 1F}};
		int[] alphas = {255};
		helpBitmap.FormatFrame(frames, matrix, alphas);
	}

	public void placeCloseButton()
	{
		int[] frames = {1};
		// Scaling BackButton's 240 x 60 by 2 and 14.23333 gives 480 by about 854, the whole page,
		// and alpha 0 keeps the button from being seen.
		float[][] matrix = {{2F, 0F, 0F, 0F, 14.23333F, 0F, 0F, 0F, 1F}};
		int[] alphas = {0};
		closeButton = new BackButton();
		closeButton.FormatFrame(frames, matrix, alphas);
		closeButton._parent = this;
		closeButton.touchRect = new TouchRect(0,240,0,60);
	}

	public void init()
	{
		backdropShape.defFlag = 3;
		backdropShape.init();
		helpBitmap.defFlag = 3;
		helpBitmap.init();
		closeButton.defFlag = 3;
		closeButton.init();
		super.init();
	}

	public void script()
	{

	}

	public int logic(int t, float r)
	{
		script();
		int move = super.logic(t, r);
		backdropShape.logic(_currentframe, r);
		helpBitmap.logic(_currentframe, r);
		closeButton.logic(_currentframe, r);
		return move;
	}

	public int logicG(int t, float r)
	{
		int move = super.logicG(t, r);
		backdropShape.logic(_currentframe, r);
		helpBitmap.logic(_currentframe, r);
		closeButton.logic(_currentframe, r);
		return move;
	}

	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			backdropShape.paint(can, alpha * a / 255);
			if(helpBitmap.visible)
				helpBitmap.bitmap = StaticBitmap.getBitmap(helpBitmap.mName);
			can.save();
			helpBitmap.paint(can, alpha * a / 255);
			can.save();
			closeButton.paint(can, alpha * a / 255);
			can.save();
			closeButton.initPaint(can);
			closeButton.touchRect.resetRect();
			can.getMatrix().mapRect(closeButton.touchRect.RectF);
			// Undoes the button's transform applied above, which was needed only to map its
			// rectangle.
			can.restore();
		}
		super.paint(can, a);
	}

	public void maskPaint(Canvas can, Matrix m)
	{
		super.maskPaint(can, m);
		if(visible)
		{
			backdropShape.maskPaint(can, maskMx);
			closeButton.maskPaint(can, maskMx);
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			closeButton.touchRect.onPress(event);
			if(closeButton.touchRect.onRelease(event, Utils.touch_interval))
			{
				switch(closeButton.display)
				{
				case 0:
					setHeight(1200F);
					_root.gotoAndStop(2);
					FailEvent(event);
					break;
				}
			}
			closeButton.touchRect.onAction(event, closeButton);
			// Unlike the header, this clip has no touch rectangle of its own, so the event goes on
			// to the backdrop and then the button.
			backdropShape.onTouchEvent(event);
			closeButton.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
