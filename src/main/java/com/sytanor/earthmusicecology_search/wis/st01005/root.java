/*
 * Builds a five-frame scene of twelve child clips, gives each a per-frame table of placement
 * matrices and alpha, then drives them as one unit. The constructor creates every child and init()
 * configures them and links touchManager to this root. After that, logic, paint and onTouchEvent
 * can run, since each of them uses all twelve fields. paint draws the children back to front and
 * maps the setting button's hit rectangle into screen space, which onTouchEvent then tests to fire
 * the button's action.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.GA;
import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTouchFollow;
import cn.zg.graph.libs.zTouchManager;

public class root extends zMovieClip{

	SettingsMenuClip bottom_item_01;
	SettingsScreen bottom_item_02;
	InfoHelpClip mc_5_3;
	InfoMenuClip mc_5_2;

	/**
	 * Root movie clip for the Flash scene.
	 */
	public static root _root;

	TopItem04Clip top_item_04;
	CheckBoxClip check_box;
	TopItem03Clip top_item_03;
	SettingButtonClip bt_3_0;
	TopItem02Clip top_item_02;
	SearchOptionsScreen design;
	TopItem01Clip top_item_01;
	BackdropClip mc_8_0;

	/**
	 * touchManager is shared by clips that call RegisterTouch. init() sets its root, paint steps
	 * it after all children have drawn, and onTouchEvent feeds it each event after the children.
	 */
	public zTouchManager touchManager = new zTouchManager();
	public zTouchFollow touchFollow = new zTouchFollow();
	
	/**
	 * Every init* method must run before init(), because init() sets defFlag and calls init() on
	 * each child field, and a field that is still null would throw NullPointerException.
	 */
	public root()
	{		
		_totalframes = 5;
		CID = 98601;
		
		_root = this;

		initBottomItem02();
		initSettingButton();
		initTopItem04();
		initCheckBox();		
		initTopItem03();
		initBottomItem01();
		initMc52();
		initMc53();
		initTopItem02();
		initDesign();
		initMc80();
		initTopItem01();
		init();
	}
	
	public void initBottomItem02()
	{

		// There is one entry per frame, five to match _totalframes. The nonzero values, 1 on frame
		// 4 and 2 on frame 5, stay within the two rows of bottom_item_02_m.
		int[] bottom_item_02_d = {
								0,
								0,
								0,
								1,
								2,
								};
		
		// Each row is a 3x3 affine matrix written row by row: scaleX, skewX, transX, skewY,
		// scaleY, transY, 0, 0, 1. These two rows differ only in y translation, 700 versus 750.
		float[][] bottom_item_02_m = {
								{1,0,240,0,1,700,0,0,1},
								{1,0,240,0,1,750,0,0,1},
								};
		
		{
			bottom_item_02 = new SettingsScreen();
	        bottom_item_02.FormatFrame(bottom_item_02_d, bottom_item_02_m, new int[]{255,255});
	        bottom_item_02._parent = this;
		}
	}
	public void initSettingButton()
	{

		int[] bt_3_0_d = {
								0,
								0,
								0,
								1,
								0,
								};
		
		// This row scales the clip by 2.39998 in width and 0.26003 in height and shifts it 165
		// down. A 200 by 200 local area, like the TouchRect below, becomes about 480 by 52 units.
		float[][] bt_3_0_m = {
								{2.39998f,0,0,0,0.26003f,165,0,0,1},
								};

		int[] bt_3_0_a = {
								255,
								};
		
		{
			bt_3_0 = new SettingButtonClip();
	        bt_3_0.FormatFrame(bt_3_0_d, bt_3_0_m, bt_3_0_a);
	        bt_3_0._parent = this;
	        // The hit area is given in the button's own coordinates. paint resets it and maps it
	        // through the canvas matrix on every visible frame.
	        bt_3_0.touchRect = new TouchRect(0,200,0,200);
		}
	}
	public void initTopItem04()
	{

		int[] top_item_04_d = {
								0,
								0,
								1,
								0,
								0,
								};
		
		float[][] top_item_04_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] top_item_04_a = {
								255,
								};
		
		{
			top_item_04 = new TopItem04Clip();
	        top_item_04.FormatFrame(top_item_04_d, top_item_04_m, top_item_04_a);
	        top_item_04._parent = this;
		}
	}
	public void initCheckBox()
	{

		int[] check_box_d = {
								0,
								0,
								0,
								1,
								0,
								};
		
		float[][] check_box_m = {
								{1,0,426,0,1,177,0,0,1},
								};

		int[] check_box_a = {
								255,
								};
		
		{
			check_box = new CheckBoxClip();
	        check_box.FormatFrame(check_box_d, check_box_m, check_box_a);
	        check_box._parent = this;
		}
	}
	public void initTopItem03()
	{

		int[] top_item_03_d = {
								0,
								1,
								1,
								0,
								0,
								};
		
		float[][] top_item_03_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] top_item_03_a = {
								255,
								};
		
		{
			top_item_03 = new TopItem03Clip();
	        top_item_03.FormatFrame(top_item_03_d, top_item_03_m, top_item_03_a);
	        top_item_03._parent = this;
		}
	}
	public void initBottomItem01()
	{

		int[] bottom_item_01_d = {
								0,
								1,
								1,
								0,
								0,
								};
		
		float[][] bottom_item_01_m = {
								{1,0,240,0,1,750,0,0,1},
								};

		int[] bottom_item_01_a = {
								255,
								};
		
		{
			bottom_item_01 = new SettingsMenuClip();
	        bottom_item_01.FormatFrame(bottom_item_01_d, bottom_item_01_m, bottom_item_01_a);
	        bottom_item_01._parent = this;
		}
	}
	public void initMc52()
	{

		int[] mc_5_2_d = {
								0,
								0,
								0,
								1,
								0,
								};
		
		float[][] mc_5_2_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] mc_5_2_a = {
								255,
								};
		
		{
			mc_5_2 = new InfoMenuClip();
	        mc_5_2.FormatFrame(mc_5_2_d, mc_5_2_m, mc_5_2_a);
	        mc_5_2._parent = this;
		}
	}
	public void initMc53()
	{

		int[] mc_5_3_d = {
								0,
								0,
								0,
								0,
								1,
								};
		
		float[][] mc_5_3_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] mc_5_3_a = {
								255,
								};
		
		{
			mc_5_3 = new InfoHelpClip();
	        mc_5_3.FormatFrame(mc_5_3_d, mc_5_3_m, mc_5_3_a);
	        mc_5_3._parent = this;
		}
	}
	public void initTopItem02()
	{

		int[] top_item_02_d = {
								0,
								1,
								1,
								0,
								0,
								};
		
		float[][] top_item_02_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] top_item_02_a = {
								255,
								};
		
		{
			top_item_02 = new TopItem02Clip();
	        top_item_02.FormatFrame(top_item_02_d, top_item_02_m, top_item_02_a);
	        top_item_02._parent = this;
		}
	}
	public void initDesign()
	{

		int[] design_d = {
								0,
								1,
								1,
								0,
								0,
								};
		
		float[][] design_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] design_a = {
								255,
								};
		
		{
			design = new SearchOptionsScreen();
	        design.FormatFrame(design_d, design_m, design_a);
	        design._parent = this;
		}
	}
	public void initMc80()
	{

		// mc_8_0 is nonzero on frames 1, 4 and 5. Both rows of mc_8_0_m are the identity matrix.
		int[] mc_8_0_d = {
								1,
								0,
								0,
								2,
								2,
								};
		
		float[][] mc_8_0_m = {
								{1,0,0,0,1,0,0,0,1},
								{1,0,0,0,1,0,0,0,1},
								};
		
		{
			mc_8_0 = new BackdropClip();
	        mc_8_0.FormatFrame(mc_8_0_d, mc_8_0_m, new int[]{255,255});
	        mc_8_0._parent = this;
		}
	}
	public void initTopItem01()
	{

		int[] top_item_01_d = {
								0,
								1,
								1,
								0,
								0,
								};
		
		float[][] top_item_01_m = {
								{1,0,0,0,1,0,0,0,1},
								};

		int[] top_item_01_a = {
								255,
								};
		
		{
			top_item_01 = new TopItem01Clip();
	        top_item_01.FormatFrame(top_item_01_d, top_item_01_m, top_item_01_a);
	        top_item_01._parent = this;
		}
	}
	
	/**
	 * Children are configured in construction order. bt_3_0 alone gets defFlag 3, and every other
	 * child gets 0. super.init runs last, after every child and the touchManager root are set.
	 */
	public void init()
	{		
		
		bottom_item_02.defFlag = 0;
        bottom_item_02.init();		

		bt_3_0.defFlag = 3;
        bt_3_0.init();		

		top_item_04.defFlag = 0;
        top_item_04.init();		

		check_box.defFlag = 0;
        check_box.init();		

		top_item_03.defFlag = 0;
        top_item_03.init();		

		bottom_item_01.defFlag = 0;
        bottom_item_01.init();		

		mc_5_2.defFlag = 0;
        mc_5_2.init();		

		mc_5_3.defFlag = 0;
        mc_5_3.init();		

		top_item_02.defFlag = 0;
        top_item_02.init();		

		design.defFlag = 0;
        design.init();		

		mc_8_0.defFlag = 0;
        mc_8_0.init();		

		top_item_01.defFlag = 0;
        top_item_01.init();		

        touchManager.root = this;
        zInit();
		
		super.init();
	}
	
	public void zInit(){}
	
	public void setFlag(int flag) {
		
		super.setFlag(flag);
	}	

	public void script(){
		switch (_currentframe) {
			case 1:
				applyFrame1Layout();
				break;
		}
	}

	public void applyFrame1Layout() {
		// gotoAndStop(2) leaves frame 1, so this case runs again only if the root returns to frame
		// 1.
		setHeight(1200);
		gotoAndStop(2);
	}

	public int logic(int tFrame, float RATIO)
	{
		// script runs before super.logic, so a jump from frame 1 to frame 2 is in place before the
		// children read _currentframe in the same call.
		script();
		int re;
		re = super.logic(tFrame, RATIO);
		// Children follow the root's _currentframe, not tFrame, so their frame tables index the
		// root's playhead.
		bottom_item_02.logic(_currentframe, RATIO);
		// _y runs right after each edge item's logic. It uses Utils.bottom for the two bottom
		// items and Utils.top for the four top items.
		bottom_item_02._y(Utils.bottom, RATIO);
		bt_3_0.logic(_currentframe, RATIO);
		top_item_04.logic(_currentframe, RATIO);
		top_item_04._y(Utils.top, RATIO);
		check_box.logic(_currentframe, RATIO);
		top_item_03.logic(_currentframe, RATIO);
		top_item_03._y(Utils.top, RATIO);
		bottom_item_01.logic(_currentframe, RATIO);
		bottom_item_01._y(Utils.bottom, RATIO);
		mc_5_2.logic(_currentframe, RATIO);
		mc_5_3.logic(_currentframe, RATIO);
		top_item_02.logic(_currentframe, RATIO);
		top_item_02._y(Utils.top, RATIO);
		design.logic(_currentframe, RATIO);
		mc_8_0.logic(_currentframe, RATIO);
		top_item_01.logic(_currentframe, RATIO);
		top_item_01._y(Utils.top, RATIO);
		return re;
	}

	/**
	 * logicG does the same child pass as logic but without script, so the frame 1 action never
	 * fires here. Keep both child lists in step.
	 */
	public int logicG(int tFrame, float RATIO)
	{
		int re = super.logicG(tFrame, RATIO);
		bottom_item_02.logic(_currentframe, RATIO);
		bottom_item_02._y(Utils.bottom, RATIO);
		bt_3_0.logic(_currentframe, RATIO);
		top_item_04.logic(_currentframe, RATIO);
		top_item_04._y(Utils.top, RATIO);
		check_box.logic(_currentframe, RATIO);
		top_item_03.logic(_currentframe, RATIO);
		top_item_03._y(Utils.top, RATIO);
		bottom_item_01.logic(_currentframe, RATIO);
		bottom_item_01._y(Utils.bottom, RATIO);
		mc_5_2.logic(_currentframe, RATIO);
		mc_5_3.logic(_currentframe, RATIO);
		top_item_02.logic(_currentframe, RATIO);
		top_item_02._y(Utils.top, RATIO);
		design.logic(_currentframe, RATIO);
		mc_8_0.logic(_currentframe, RATIO);
		top_item_01.logic(_currentframe, RATIO);
		top_item_01._y(Utils.top, RATIO);
		return re;
	}

	/**
	 * Children are drawn in reverse of construction order, top_item_01 first and bottom_item_02
	 * last, so later clips cover earlier ones.
	 */
	public void paint(Canvas Can, int al) {

		if(visible)
		{
			initPaint(Can);
			Can.save();
			{

				// The integer product alpha * al / 255 combines both alphas. For example, 255 and
				// 128 give 128, and 128 and 128 give 16384 / 255 = 64.
				top_item_01.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				mc_8_0.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				// top_item_02 is not painted here. Only its maskPaint with maskMx runs, just
				// before design paints.
				top_item_02.maskPaint(Can, maskMx);
				design.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				mc_5_3.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				mc_5_2.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				bottom_item_01.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				top_item_03.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				check_box.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				top_item_04.paint(Can, alpha * al/255);
			}
			Can.save();
			{

				bt_3_0.paint(Can, alpha * al/255);
			}
			{
				// bt_3_0.initPaint applies the button's transform, resetRect restores the local
				// rectangle, and the canvas matrix maps it into screen coordinates. restore then
				// drops the button transform before bottom_item_02 paints.
				Can.save();
				bt_3_0.initPaint(Can);
		    	bt_3_0.touchRect.resetRect();
		    	Can.getMatrix().mapRect(bt_3_0.touchRect.RectF);
		    	Can.restore(); 
			}
			Can.save();
			{

				bottom_item_02.paint(Can, alpha * al/255);
			}
			touchManager.Step(Can,al);			
		}
		// super.paint runs even when visible is false. Only the children and touchManager are
		// skipped.
		super.paint(Can, al);
	}

	public void initPaint(Canvas Can) {
		
		super.initPaint(Can);
	}

	/**
	 * The mask goes to the children in construction order, unlike paint's reversed order.
	 */
	public void maskPaint(Canvas Can, Matrix m) {

		super.maskPaint(Can, m);
		if(visible){

			bottom_item_02.maskPaint(Can, maskMx);
			bt_3_0.maskPaint(Can, maskMx);
			top_item_04.maskPaint(Can, maskMx);
			check_box.maskPaint(Can, maskMx);
			top_item_03.maskPaint(Can, maskMx);
			bottom_item_01.maskPaint(Can, maskMx);
			mc_5_2.maskPaint(Can, maskMx);
			mc_5_3.maskPaint(Can, maskMx);
			top_item_02.maskPaint(Can, maskMx);
			design.maskPaint(Can, maskMx);
			mc_8_0.maskPaint(Can, maskMx);
			top_item_01.maskPaint(Can, maskMx);
		}
	}

	public void moveScreen()
	{
	}

	public void moveScreenRight()
	{
	}

	public void moveScreenLeft()
	{
	}

	public void touchLeft()
	{
	}

	public void touchRight()
	{
	}

	public void onTouch(){}

	/**
	 * The arguments are reordered. Callers pass tmode before time and max, but touchManager
	 * receives time, max, tmode, range and a fixed 1. The four-argument overload passes range 0.
	 */
	public void RegisterTouch(zMovieClip mc, int tmode, int time, int max, int range)
    {
    	touchManager.RegisterTouch(mc, time, max, tmode, range, 1);
    }
    public void RegisterTouch(zMovieClip mc, int tmode, int time, int max)
    {
    	touchManager.RegisterTouch(mc, time, max, tmode, 0, 1);
    }    
	public void RegisterTouchFollow(zMovieClip mc, boolean tmode)
	{
		touchFollow.RegisterTouch(mc, tmode, 1, Utils.ratio);
	}
	
	/**
	 * Events go first to bottom_item_02, then to the setting button's rectangle, the other
	 * children, bt_3_0's own handler, and finally touchManager and touchFollow.
	 */
	public void onTouchEvent(MotionEvent event) {

		if(visible)
		{
			bottom_item_02.onTouchEvent(event);
			
			if(bt_3_0.touchRect.onPress(event))
			{
				switch(bt_3_0.display)
				{
				}
			}
			
			// A release that TouchRect accepts under Utils.touch_interval acts only while
			// bt_3_0.display is 0. It then calls toggleZGGCM and reports a Setting button push to
			// GA.
			if(bt_3_0.touchRect.onRelease(event, Utils.touch_interval))
			{
				switch(bt_3_0.display)
				{
				case 0:
					toggleZGGCM();
					GA.sendAction("Setting", "button","func_push");
					break;
				}
			}
			bt_3_0.touchRect.onAction(event, bt_3_0);
			
			top_item_04.onTouchEvent(event);
			check_box.onTouchEvent(event);
			top_item_03.onTouchEvent(event);
			bottom_item_01.onTouchEvent(event);
			mc_5_2.onTouchEvent(event);
			mc_5_3.onTouchEvent(event);
			top_item_02.onTouchEvent(event);
			design.onTouchEvent(event);
			mc_8_0.onTouchEvent(event);
			top_item_01.onTouchEvent(event);
			bt_3_0.onTouchEvent(event);
			
			touchManager.onTouchEvent(event);
			touchManager.addTouchToScreen(event);
			touchFollow.addTouchToScreen(event);
		}
		super.onTouchEvent(event);
	}	
}
