/*
 * Shows a seven-frame options panel of six stacked buttons with an icon beside each, and keeps the
 * chosen option in the int value stored under "search41". Frame 1 reads that value and jumps to
 * its frame, and a released tap on a button writes a new value and jumps the same way, so a stored
 * value k leads to frame k+1. Each tick, logic runs the frame script before advancing and then
 * drives all twelve children with the current frame. Paint redraws the children and recomputes
 * each button's hit area, which onTouchEvent then tests.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class SearchOptionsScreen extends zMovieClip
{
	public root _root;
	public SearchOptionsScreen()
	{
		_root = root._root;
		// Seven frames: frame 1 shows the panel with no stored choice, and frames 2 to 7 are the
		// six choices the touch handler can jump to.
		_totalframes = 7;
		CID = 98611;
		// The place calls must come before init(), because init() dereferences every button field
		// and would throw NullPointerException if one were still null; the icons are created in
		// their field initialisers instead.
		this.placeOptionButton1();   
		this.placeOptionButton2(); 	 
		this.placeOptionButton3();	 
		this.placeOptionButton4();	 
		this.placeOptionButton5();	 
		this.placeOptionButton6();
		this.placeOptionIcon0();
		this.placeOptionIcon1();
		this.placeOptionIcon2();
		this.placeOptionIcon3();
		this.placeOptionIcon4();
		this.placeOptionIcon5();
		init();
	}
	
	OptionButton optionButton1;
	public void placeOptionButton1()
	{
		// One entry per frame of this screen (seven), with nonzero values never above the number
		// of matrix rows; button1's entry is 0 in frame 1 and in frame 7, the frame its own tap
		// leads to.
		int[] frames = {0,1,1,1,1,1,0};
		// Nine values in the row order of a 3x3 affine matrix; the sixth, 670, is the vertical
		// offset, and the six buttons step by 117 from 670 down to 85.
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 670F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionButton1 = new OptionButton();
		optionButton1.FormatFrame(frames, matrix, alphas);
		optionButton1._parent= this;
		// All six buttons get the same TouchRect arguments; paint maps each rect through the
		// canvas matrix, so the placement offsets decide where each hit area ends up.
		optionButton1.touchRect=new TouchRect(0,480,0,90);
	}
	
	OptionButton optionButton2;
	public void placeOptionButton2()
	{
		// Two matrix rows to match the largest frame value, 2; button2's entry is 0 in frames 1
		// and 6, and frame 6 is where its own tap leads.
		int[] frames = {0,1,1,1,1,0,2};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 553F, 0F, 0F, 1F},
				{1F, 0F, 0F, 0F, 1.00002F, 553F, 0F, 0F, 1F}};
		int[] alphas = {255,255};
		optionButton2 = new OptionButton();
		optionButton2.FormatFrame(frames, matrix, alphas);
		optionButton2._parent= this;
		optionButton2.touchRect=new TouchRect(0,480,0,90);
	}
	
	OptionButton optionButton3;
	public void placeOptionButton3()
	{
		int[] frames = {0,1,1,1,0,2,2};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 436F, 0F, 0F, 1F},
				{1F, 0F, 0F, 0F, 1.00002F, 436F, 0F, 0F, 1F}};
		int[] alphas = {255,255};
		optionButton3 = new OptionButton();
		optionButton3.FormatFrame(frames, matrix, alphas);
		optionButton3._parent= this;
		optionButton3.touchRect=new TouchRect(0,480,0,90);
	}
	
	OptionButton optionButton4;
	public void placeOptionButton4()
	{
		int[] frames = {0,1,1,0,2,2,2};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 319F, 0F, 0F, 1F},
				{1F, 0F, 0F, 0F, 1.00002F, 319F, 0F, 0F, 1F}};
		int[] alphas = {255,255};
		optionButton4 = new OptionButton();
		optionButton4.FormatFrame(frames, matrix, alphas);
		optionButton4._parent= this;
		optionButton4.touchRect=new TouchRect(0,480,0,90);
	}
	
	OptionButton optionButton5;
	public void placeOptionButton5()
	{
		int[] frames = {0,1,0,2,2,2,2};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 202F, 0F, 0F, 1F},
				{1F, 0F, 0F, 0F, 1.00002F, 202F, 0F, 0F, 1F}};
		int[] alphas = {255,255};
		optionButton5 = new OptionButton();
		optionButton5.FormatFrame(frames, matrix, alphas);
		optionButton5._parent= this;
		optionButton5.touchRect=new TouchRect(0,480,0,90);
	}
	
	OptionButton optionButton6;
	public void placeOptionButton6()
	{
		// Button6's entry is 0 in frames 1 and 2, and its tap leads to frame 2; every button's
		// entry is 0 in frame 1.
		int[] frames = {0,0,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 0F, 0F, 1.00002F, 85F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionButton6 = new OptionButton();
		optionButton6.FormatFrame(frames, matrix, alphas);
		optionButton6._parent= this;
		optionButton6.touchRect=new TouchRect(0,480,0,90);
	}
	
	zBitmap optionIcon0 = new zBitmap("bi21");
	public void placeOptionIcon0()
	{
		int[] frames = {1,1,1,1,1,1,1};
		// Every icon's entries are 1 in all seven frames; icons sit 46 across and 6 to 9 below
		// their buttons, from icon0 at 679 beside button1 at 670 to icon5 at 91 beside button6 at
		// 85.
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 679F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon0.FormatFrame(frames, matrix, alphas);
	}
	
	zBitmap optionIcon1 = new zBitmap("bi22");
	public void placeOptionIcon1()
	{
		int[] frames = {1,1,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 562F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon1.FormatFrame(frames, matrix, alphas);
	}
	
	zBitmap optionIcon2 = new zBitmap("bi23");
	public void placeOptionIcon2()
	{
		int[] frames = {1,1,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 445F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon2.FormatFrame(frames, matrix, alphas);
	}
	
	zBitmap optionIcon3 = new zBitmap("bi24");
	public void placeOptionIcon3()
	{
		int[] frames = {1,1,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 325F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon3.FormatFrame(frames, matrix, alphas);
	}
	
	zBitmap optionIcon4 = new zBitmap("bi25");
	public void placeOptionIcon4()
	{
		int[] frames = {1,1,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 211F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon4.FormatFrame(frames, matrix, alphas);
	}
	
	zBitmap optionIcon5 = new zBitmap("bi26");
	public void placeOptionIcon5()
	{
		int[] frames = {1,1,1,1,1,1,1};
		float[][] matrix = {{1F, 0F, 46F, 0F, 1F, 91F, 0F, 0F, 1F}};
		int[] alphas = {255};
		optionIcon5.FormatFrame(frames, matrix, alphas);
	}
	
	public void init()
	{
		// Every child gets defFlag 3 before its own init, and super.init() runs last, after all
		// twelve children are set up.
		optionButton1.defFlag = 3;
		optionButton1.init();
		optionButton2.defFlag = 3;
		optionButton2.init();
		optionButton3.defFlag = 3;
		optionButton3.init();
		optionButton4.defFlag = 3;
		optionButton4.init();
		optionButton5.defFlag = 3;
		optionButton5.init();
		optionButton6.defFlag = 3;
		optionButton6.init();
		optionIcon0.defFlag = 3;
		optionIcon0.init();
		optionIcon1.defFlag = 3;
		optionIcon1.init();
		optionIcon2.defFlag = 3;
		optionIcon2.init();
		optionIcon3.defFlag = 3;
		optionIcon3.init();
		optionIcon4.defFlag = 3;
		optionIcon4.init();
		optionIcon5.defFlag = 3;
		optionIcon5.init();
		super.init();
	}
	
	public void setFlag(int i)
	{
		super.setFlag(i);
		
	}
	
	public void script()
	{
		// Cases 1 to 7 cover all seven frames; only the first frame does more than stop.
		switch(_currentframe)
		{
		case 1: 
			restoreSavedChoice();
			break;
		case 2: 
			stopAtFrame2();
			break;
		case 3: 
			stopAtFrame3();
			break;
		case 4: 
			stopAtFrame4();
			break;
		case 5: 
			stopAtFrame5();
			break;
		case 6: 
			stopAtFrame6();
			break;
		case 7: 
			stopAtFrame7();
			break;
		default:
			break;
		}
	}
	
	public int logic(int t,float r)
	{
		// script() runs before super.logic, and the children then get _currentframe as it stands
		// after super.logic.
		script();
		int move = super.logic(t,r);
		
		//button 
		optionButton1.logic(_currentframe,r);
		//button 
		optionButton2.logic(_currentframe,r);
		//button 
		optionButton3.logic(_currentframe,r);
		//button 
		optionButton4.logic(_currentframe,r);
		//button 
		optionButton5.logic(_currentframe,r);
		//button 
		optionButton6.logic(_currentframe,r);
		//icon 
		optionIcon0.logic(_currentframe,r);
		//icon 
		optionIcon1.logic(_currentframe,r);
		//icon 
		optionIcon2.logic(_currentframe,r);
		//icon 
		optionIcon3.logic(_currentframe,r);
		//icon 
		optionIcon4.logic(_currentframe,r);
		//icon 
		optionIcon5.logic(_currentframe,r);

		return move;
	}

	public  int logicG(int t,float r)
	{
		// Same child updates as logic but without script(), so no frame action runs on this path.
		int t2 = super.logicG(t,r);
		//button 
		optionButton1.logic(_currentframe,r);
		//button 
		optionButton2.logic(_currentframe,r);
		//button 
		optionButton3.logic(_currentframe,r);
		//button 
		optionButton4.logic(_currentframe,r);
		//button 
		optionButton5.logic(_currentframe,r);
		//button 
		optionButton6.logic(_currentframe,r);
		//icon 
		optionIcon0.logic(_currentframe,r);
		//icon 
		optionIcon1.logic(_currentframe,r);
		//icon 
		optionIcon2.logic(_currentframe,r);
		//icon 
		optionIcon3.logic(_currentframe,r);
		//icon 
		optionIcon4.logic(_currentframe,r);
		//icon 
		optionIcon5.logic(_currentframe,r);
		return t2;
	}
	
	public void paint(Canvas can, int a)
	{
		if(visible){
			// initPaint applies this clip's transform first; each child gets alpha*a/255 in
			// integer math, so alpha 200 with a 128 gives 100.
			initPaint(can);
			//paint icon
			if(optionIcon5.visible)
				optionIcon5.bitmap = StaticBitmap.getBitmap(optionIcon5.mName);
			can.save();
			// Each icon's bitmap is looked up from StaticBitmap by mName just before drawing, only
			// while the icon is visible; icons draw from 5 down to 0, all before the buttons.
			optionIcon5.paint(can,alpha*a/255);
			//paint icon
			if(optionIcon4.visible)
				optionIcon4.bitmap = StaticBitmap.getBitmap(optionIcon4.mName);
			can.save();
			optionIcon4.paint(can,alpha*a/255);
			//paint icon
			if(optionIcon3.visible)
				optionIcon3.bitmap = StaticBitmap.getBitmap(optionIcon3.mName);
			can.save();
			optionIcon3.paint(can,alpha*a/255);
			//paint icon
			if(optionIcon2.visible)
				optionIcon2.bitmap = StaticBitmap.getBitmap(optionIcon2.mName);
			can.save();
			optionIcon2.paint(can,alpha*a/255);
			//paint icon
			if(optionIcon1.visible)
				optionIcon1.bitmap = StaticBitmap.getBitmap(optionIcon1.mName);
			can.save();
			optionIcon1.paint(can,alpha*a/255);
			//paint icon
			if(optionIcon0.visible)
				optionIcon0.bitmap = StaticBitmap.getBitmap(optionIcon0.mName);
			can.save();
			optionIcon0.paint(can,alpha*a/255);
			
			//button
			can.save();
			// Buttons draw after the icons, from 6 down to 1, so they cover any icon they overlap.
			optionButton6.paint(can,alpha*a/255);
			can.save();
			// After drawing, initPaint sets the button's transform on the canvas and the reset
			// rect is mapped through the canvas matrix; onTouchEvent tests these rects, so hit
			// areas follow the last paint.
			optionButton6.initPaint(can);
			optionButton6.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton6.touchRect.RectF);
			can.restore();//button
			
			//button
			can.save();
			optionButton5.paint(can,alpha*a/255);
			can.save();
			optionButton5.initPaint(can);
			optionButton5.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton5.touchRect.RectF);
			can.restore();//button
			
			//button
			can.save();
			optionButton4.paint(can,alpha*a/255);
			can.save();
			optionButton4.initPaint(can);
			optionButton4.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton4.touchRect.RectF);
			can.restore();//button
			
			//button
			can.save();
			optionButton3.paint(can,alpha*a/255);
			can.save();
			optionButton3.initPaint(can);
			optionButton3.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton3.touchRect.RectF);
			can.restore();//button
			
			//button
			can.save();
			optionButton2.paint(can,alpha*a/255);
			can.save();
			optionButton2.initPaint(can);
			optionButton2.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton2.touchRect.RectF);
			can.restore();//button
			
			//button
			can.save();
			optionButton1.paint(can,alpha*a/255);
			can.save();
			optionButton1.initPaint(can);
			optionButton1.touchRect.resetRect();
			can.getMatrix().mapRect(optionButton1.touchRect.RectF);
			can.restore();//button
			
		}
		// super.paint runs after the children and also when this clip is hidden.
		super.paint(can,a);
	}
	public void initPaint(Canvas can)
	{
		super.initPaint(can);
	}
	
	
	public void maskPaint(Canvas can,Matrix m)
	{
		// Only the six buttons get a mask pass, not the icons, and they receive the inherited
		// maskMx rather than the incoming m.
		super.maskPaint(can, m);
		if(visible)
		{
			//button
			optionButton1.maskPaint(can, maskMx);
			//button
			optionButton2.maskPaint(can, maskMx);
			//button
			optionButton3.maskPaint(can, maskMx);
			//button
			optionButton4.maskPaint(can, maskMx);
			//button
			optionButton5.maskPaint(can, maskMx);
			//button
			optionButton6.maskPaint(can, maskMx);
		}
	}
	
	// jumps to the frame of the stored choice; -1 means nothing stored yet
	public void restoreSavedChoice()
	{
		// Value v goes to frame v+1, so 1 shows frame 2 and 6 shows frame 7; -1 leaves the panel
		// stopped on frame 1.
		if(getIntData("search41") == -1){
			gotoAndStop(1);
		}
		else {
			gotoAndStop(getIntData("search41")+1);
		}
	}

	public void stopAtFrame2()
	{
		// Frames 2 to 7 only halt playback, so the frame chosen by a tap or restored in frame 1
		// stays shown.
		stop();
	}

	public void stopAtFrame3()
	{
		stop();
	}

	public void stopAtFrame4()
	{
		stop();
	}

	public void stopAtFrame5()
	{
		stop();
	}

	public void stopAtFrame6()
	{
		stop();
	}

	public void stopAtFrame7()
	{
		stop();
	}
	
	
	public void onTouchEvent(MotionEvent event)
	{
		if(visible)
		{
			//button function
			if(optionButton1.touchRect.onPress(event))
			{
				switch(optionButton1.display)
				{
				}
			}
			
			if(optionButton1.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton1.display)
				{
				case 0:
					// Button k stores 7-k and jumps to frame 8-k, e.g. button1 stores 6 and shows
					// frame 7, and button6 stores 1 and shows frame 2, the same mapping
					// restoreSavedChoice uses.
					setIntData("search41", 6);
					gotoAndStop(7);
				break;
				}
			}
			optionButton1.touchRect.onAction(event,optionButton1);
			
			//button function
			if(optionButton2.touchRect.onPress(event))
			{
				switch(optionButton2.display)
				{
				}
			}
			
			if(optionButton2.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton2.display)
				{
				// Buttons 2 to 5 act the same for display 0 and 1, while buttons 1 and 6 act only
				// on display 0.
				case 0:
					setIntData("search41", 5);
					gotoAndStop(6);
				break;
				case 1:
					setIntData("search41", 5);
					gotoAndStop(6);
				break;
				}
			}
			optionButton2.touchRect.onAction(event,optionButton2);
			
			//button function
			if(optionButton3.touchRect.onPress(event))
			{
				switch(optionButton3.display)
				{
				}
			}
			
			if(optionButton3.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton3.display)
				{
				case 0:
					setIntData("search41", 4);
					gotoAndStop(5);
				break;
				case 1:
					setIntData("search41", 4);
					gotoAndStop(5);
				break;
				}
			}
			optionButton3.touchRect.onAction(event,optionButton3);
			
			//button function
			if(optionButton4.touchRect.onPress(event))
			{
				switch(optionButton4.display)
				{
				}
			}
			
			if(optionButton4.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton4.display)
				{
				case 0:
					setIntData("search41", 3);
					gotoAndStop(4);
				break;
				case 1:
					setIntData("search41", 3);
					gotoAndStop(4);
				break;
				}
			}
			optionButton4.touchRect.onAction(event,optionButton4);
			
			//button function
			if(optionButton5.touchRect.onPress(event))
			{
				switch(optionButton5.display)
				{
				}
			}
			
			if(optionButton5.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton5.display)
				{
				case 0:
					setIntData("search41", 2);
					gotoAndStop(3);
				break;
				case 1:
					setIntData("search41", 2);
					gotoAndStop(3);
				break;
				}
			}
			optionButton5.touchRect.onAction(event,optionButton5);
			
			//button function
			if(optionButton6.touchRect.onPress(event))
			{
				switch(optionButton6.display)
				{
				}
			}
			
			if(optionButton6.touchRect.onRelease(event,Utils.touch_interval))
			{
				switch(optionButton6.display)
				{
				case 0:
					setIntData("search41", 1);
					gotoAndStop(2);
				break;
				}
			}
			optionButton6.touchRect.onAction(event,optionButton6);
			
			//button
			optionButton1.onTouchEvent(event);
			//button
			optionButton2.onTouchEvent(event);
			//button
			optionButton3.onTouchEvent(event);
			//button
			optionButton4.onTouchEvent(event);
			//button
			optionButton5.onTouchEvent(event);
			//button
			optionButton6.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
