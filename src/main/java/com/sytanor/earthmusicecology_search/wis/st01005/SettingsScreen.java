/*
 * Builds a single-frame settings screen of a background, a back icon and a back button, drawn in
 * that order so the button ends up on top. Each tick, logic and logicG pass the current frame to
 * all three children. Paint also maps the button's hit rect through the canvas, and a released tap
 * on it with display 0 sets this clip's height to 1200, sends the root clip to frame 2, hands the
 * event to FailEvent and calls GA.sendAction.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.GA;
import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class SettingsScreen extends zMovieClip
{
	public root _root;

	public SettingsScreen()
	{
		_root = root._root;
		_totalframes = 1;
		CID = 98602;
		this.placeBackButton();
		this.placeBackIcon();
		this.placeBackground();
		init();
	}
	
	BackButton backButton;
	public void placeBackButton()
	{
		int[] frames = {1};
		// The first value scales the button to about 0.58 of its width, and the third and sixth
		// place it near -70, -143, beside the icon at -61, -137.
		float[][] matrix = {{0.58331F, 0F, -70+0.001F, 0F, 1F, -143 +0.001F, 0F, 0F, 1F}};
		int[] alphas = {255};
		backButton = new BackButton();
		backButton.FormatFrame(frames, matrix, alphas);
		backButton._parent= this;
		backButton.touchRect=new TouchRect(0,240,0,60);
	}
	
	zBitmap backIcon = new zBitmap("bi0");
	public void placeBackIcon()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, -61+0.001F, 0F, 1F, -137 + 0.001F, 0F, 0F, 1F}};
		int[] alphas = {255};
		backIcon.FormatFrame(frames, matrix, alphas);
	}
	
	BackgroundClip background;
	public void placeBackground()
	{
		int[] frames = {1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alphas = {255};
		background = new BackgroundClip();
		background.FormatFrame(frames, matrix, alphas);
		background._parent= this;
	}
	
	public void init()
	{
		backButton.defFlag = 3;
		backButton.init();
		backIcon.defFlag = 3;
		backIcon.init();
		// The background alone gets defFlag 0; the button and icon get 3.
		background.defFlag = 0;
		background.init();
		super.init();
	}
	
	public void setFlag(int i)
	{
		super.setFlag(i);
		
	}
	
	public void script()
	{
		// No frame has an action, so the script() call in logic does nothing here.
		switch(_currentframe)
		{
		default:
			break;
		}
	}
	
	public int logic(int t,float r)
	{
		script();
		int move = super.logic(t,r);
		
		//button 
		backButton.logic(_currentframe,r);
		//icon
		backIcon.logic(_currentframe,r);
		//bg
		background.logic(_currentframe,r);

		return move;
	}

	public  int logicG(int t,float r)
	{
		int t2 = super.logicG(t,r);
		//button 
		backButton.logic(_currentframe,r);
		//icon
		backIcon.logic(_currentframe,r);
		//bg
		background.logic(_currentframe,r);
		return t2;
	}
	
	public void paint(Canvas can, int a)
	{
		if(visible){
			initPaint(can);
			can.save();
			//bg
			background.paint(can,alpha*a/255);
			//back Icon
			if(backIcon.visible)
				backIcon.bitmap = StaticBitmap.getBitmap(backIcon.mName);
			can.save();
			backIcon.paint(can,alpha*a/255);
			
			//backButton
			can.save();
			backButton.paint(can,alpha*a/255);
			can.save();
			// The hit rect is mapped with the button's own transform, so touches follow where the
			// button was last drawn.
			backButton.initPaint(can);
			backButton.touchRect.resetRect();
			can.getMatrix().mapRect(backButton.touchRect.RectF);
			can.restore();//button
			
		}
		super.paint(can,a);
	}
	public void initPaint(Canvas can)
	{
		super.initPaint(can);
	}
	
	
	public void maskPaint(Canvas can,Matrix m)
	{
		super.maskPaint(can, m);
		// The icon gets no mask pass; the button and background receive maskMx rather than m.
		if(visible)
		{
			//button
			backButton.maskPaint(can, maskMx);
			//bg
			background.maskPaint(can, maskMx);
		}
	}
	
	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			//back button
			if(backButton.touchRect.onPress(event))
			{
				switch(backButton.display)
				{
				}
			}
			
			if(backButton.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(backButton.display)
				{
				case 0: 
					// Only display 0 acts: the height is set before the root changes frame, then
					// the event goes to FailEvent and GA.sendAction gets the Setting, button and
					// btn_back labels.
					this.setHeight(1200.0F);
					_root.gotoAndStop(2);
					this.FailEvent(event);
					GA.sendAction("Setting", "button", "btn_back");
					break;
				}
			}
			backButton.touchRect.onAction(event,backButton);
			//bg
			background.onTouchEvent(event);
			//button
			backButton.onTouchEvent(event);
		}
		// super.onTouchEvent runs whether or not the screen is visible.
		super.onTouchEvent(event);
	}
}
