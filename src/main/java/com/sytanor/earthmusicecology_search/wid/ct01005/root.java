/*
 * Sets up a one-frame screen of three tappable buttons over a bitmap strip and drives them on each
 * tick. The constructor stores itself in the static _root and creates the four child clips, each
 * with unit scale and a fixed x offset. It then calls init, which has to come after because it
 * uses those children. On each frame, logic runs the frame script before stepping the children;
 * paint draws the strip first and the buttons above it while moving each button's touch rectangle
 * into screen space; onTouchEvent tests those rectangles and fires an action on release.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTouchFollow;
import cn.zg.graph.libs.zTouchManager;

public class root extends zMovieClip{
	
	//--------メインのタイムラインクラスのみ
	public static root _root;
	/**
	 * Gets every touch event in onTouchEvent while visible; init sets its root back to this clip
	 * before it is used.
	 */
	public zTouchManager touchManager =new zTouchManager();
	public zTouchFollow touchFollow =new zTouchFollow();
	
	//--------描画レイヤー類
	SelfSettingButtonClip selfSettingButton;
	VoiceSearchButtonClip voiceSearchButton;
	HomeFrameClip searchButton;
	BitmapStripClip bitmapStrip;
	
	// コンストラクタ
	public root()
	{
		// The timeline has a single frame, and script only acts on frame 1.
		_totalframes =1;
		CID =98622;
		
		_root =this;
		
    	//--------描画レイヤー類
		placeSelfSettingButton();
		placeVoiceSearchButton();
		placeSearchButton();
		placeBitmapStrip();
					
		init();
	}
    public void placeSelfSettingButton(){
    	
		int[] indexs ={1};
		// Row-major 3x3 affine matrix with unit scale and zero translation, so this child sits at
		// the parent's origin.
		float[][] mx={{
			 1.0000f*1.0000f,0.0f,0.0f,
			0.0f,1.0000f*1.0000f,0.0f,
			0.0f,0.0f,1
		}};
		int[] alpha = {255};
		
		selfSettingButton =new SelfSettingButtonClip();
		selfSettingButton.FormatFrame(indexs, mx,alpha);
		
		selfSettingButton._parent =this;
		// Sizes are design units multiplied by Utils.ratio; paint resets this rectangle and maps
		// it again on every frame.
		selfSettingButton.touchRect =new TouchRect(0.0f*Utils.ratio,86.0f*Utils.ratio,
												0.0f*Utils.ratio,144.0f*Utils.ratio);
    }
    public void placeVoiceSearchButton(){
    	
		int[] indexs ={1};
		// The x translation of 460.8 shifts this button right; the search button uses 115.2, and
		// the other two children use 0.
		float[][] mx={{
			 1.0000f*1.0000f,0.0f,460.8f,
			0.0f,1.0000f*1.0000f,0.0f,
			0.0f,0.0f,1
		}};
		int[] alpha = {255};
		
		voiceSearchButton =new VoiceSearchButtonClip();
		voiceSearchButton.FormatFrame(indexs, mx,alpha);
		
		voiceSearchButton._parent =this;
		// Uses 115 where the settings button uses 86, and both are multiplied by Utils.ratio.
		voiceSearchButton.touchRect =new TouchRect(0.0f*Utils.ratio,115.0f*Utils.ratio,
												0.0f*Utils.ratio,144.0f*Utils.ratio);
    }
    public void placeSearchButton(){
    	
		int[] indexs ={1};
		float[][] mx={{
			 1.0000f*1.0000f,0.0f,115.2f,
			0.0f,1.0000f*1.0000f,0.0f,
			0.0f,0.0f,1
		}};
		int[] alpha = {255};
		
		searchButton =new HomeFrameClip();
		searchButton.FormatFrame(indexs, mx,alpha);
		
		searchButton._parent =this;
		searchButton.touchRect =new TouchRect(0.0f*Utils.ratio,346.0f*Utils.ratio,
												0.0f*Utils.ratio,144.0f*Utils.ratio);
    }
    public void placeBitmapStrip(){
    	
		int[] indexs ={1};
		float[][] mx={{
			 1.0000f*1.0000f,0.0f,0.0f,
			0.0f,1.0000f*1.0000f,0.0f,
			0.0f,0.0f,1
		}};
		int[] alpha = {255};
		
		bitmapStrip =new BitmapStripClip();
		bitmapStrip.FormatFrame(indexs, mx,alpha);
		
		// The strip gets no touch rectangle; onTouchEvent only passes events on to it.
		bitmapStrip._parent =this;
    }
    
	
	@Override
	public void init()
	{
    	//--------描画レイヤー類
		selfSettingButton.defFlag =3;
		selfSettingButton.init();
		
		voiceSearchButton.defFlag =3;
		voiceSearchButton.init();
		
		searchButton.defFlag =3;
		searchButton.init();
		
		bitmapStrip.defFlag =0;
		bitmapStrip.init();
					

		touchManager.root =this;
		
		// zInit is an empty hook that runs before the inherited init.
		zInit();
		super.init();

	}
	
	@Override
	public void setFlag(int flag){
		super.setFlag(flag);
	}
	
	@Override
	public int logic(int frameNo ,float addFrame)
	{
		script();
		// script runs before the inherited logic advances the timeline; the children then step on
		// this clip's _currentframe, not on frameNo.
		int re =super.logic(frameNo,addFrame);
		
		selfSettingButton.logic(_currentframe ,addFrame);
		voiceSearchButton.logic(_currentframe ,addFrame);
		searchButton.logic(_currentframe ,addFrame);
		bitmapStrip.logic(_currentframe ,addFrame);
		
		return re;
	}
	
	@Override
	public int logicG(int frameNo ,float addFrame)
	{
		// Steps the children the same way as logic, but does not run the frame script.
		int re =super.logicG(frameNo,addFrame);
		
		selfSettingButton.logic(_currentframe ,addFrame);
		voiceSearchButton.logic(_currentframe ,addFrame);
		searchButton.logic(_currentframe ,addFrame);
		bitmapStrip.logic(_currentframe ,addFrame);
		
		return re;
	}
	
	
	@Override
	public void paint(Canvas canvas , int alpha)//親の持つ透明度
	{
		if(visible)
		{
			initPaint(canvas);
			//--------描画レイヤー類
			canvas.save();
			// Effective alpha multiplies this clip's alpha by the parent's on a 0 to 255 scale.
			// For example, 128 and 128 give 16384/255, which integer division makes 64. The strip
			// is drawn first, so the buttons end up on top of it.
			bitmapStrip.paint(canvas ,(this.alpha*alpha)/255);
			canvas.save();
			searchButton.paint(canvas ,(this.alpha*alpha)/255);
			canvas.save();
			// initPaint runs on a saved canvas, so the matrix read next includes whatever the
			// button applies. resetRect puts the rectangle back before mapRect converts it in
			// place to screen coordinates, which keeps hit tests in step with the drawn layout on
			// every frame.
			searchButton.initPaint(canvas);

			searchButton.touchRect.resetRect();
			canvas.getMatrix().mapRect(searchButton.touchRect.RectF);
			canvas.restore();canvas.save();
			voiceSearchButton.paint(canvas ,(this.alpha*alpha)/255);
			canvas.save();
			voiceSearchButton.initPaint(canvas);

			voiceSearchButton.touchRect.resetRect();
			canvas.getMatrix().mapRect(voiceSearchButton.touchRect.RectF);
			canvas.restore();canvas.save();
			selfSettingButton.paint(canvas ,(this.alpha*alpha)/255);
			canvas.save();
			selfSettingButton.initPaint(canvas);

			selfSettingButton.touchRect.resetRect();
			canvas.getMatrix().mapRect(selfSettingButton.touchRect.RectF);
			canvas.restore();
						
			//--------メインのタイムラインクラスのみ
			touchManager.Step(canvas,alpha);
			
		}
		// The inherited paint runs even when this clip is not visible.
		super.paint(canvas, alpha);
	}
	@Override
	public void initPaint(Canvas canvas)
	{
		super.initPaint(canvas);
	}
	
	@Override
	public void maskPaint(Canvas canvas ,Matrix m)
	{
		// Children get this clip's maskMx field, read after the inherited maskPaint has run, and
		// not the m argument.
		super.maskPaint(canvas,m);
		
		if(visible)
		{
			//--------描画レイヤー類
			selfSettingButton.maskPaint(canvas,maskMx);
			voiceSearchButton.maskPaint(canvas,maskMx);
			searchButton.maskPaint(canvas,maskMx);
			bitmapStrip.maskPaint(canvas,maskMx);
		}
		
		
	}
	
	@Override
	public void script(){
		switch(_currentframe)
		{
			case 1:
				AC1();
			break;
			
		}
	}
	
	public void zInit(){
		
	}
	public void onTouch(){
		
	}
	
	
	public void AC1(){
		
	}
	
	public void RegisterTouch(zMovieClip mc
							,int tmode ,int flick_time,int flick_distance,int d){
		// The arguments are reordered for the manager: flick_time and flick_distance come before
		// tmode, followed by d and Utils.ratio.
		touchManager.RegisterTouch(mc ,flick_time ,flick_distance ,tmode ,d,Utils.ratio);
		
	}
	public void RegisterTouch(zMovieClip mc
							,int tmode ,int flick_time,int flick_distance){
		// Same as the overload above, but passes 0 for d.
		touchManager.RegisterTouch(mc ,flick_time ,flick_distance ,tmode ,0.0f ,Utils.ratio);
		
	}
	public void RegisterTouchFollow(zMovieClip mc,boolean px){
		// Utils.ratio is passed for both scale arguments.
		touchFollow.RegisterTouch(mc ,px,Utils.ratio ,Utils.ratio);
		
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
	
	
	@Override
	public void onTouchEvent(MotionEvent event){
		if(visible)
		{
			//--------描画レイヤー類
			if(selfSettingButton.touchRect.onPress(event))
			{
				// The press cases have empty bodies for both display values.
				switch(selfSettingButton.display)
				{
					case 0:
						
						break;
					case 1:
						
						break;
				}			
			}
			// A release accepted under Utils.touch_interval fires the action only when display is
			// 0; display 1 does nothing.
			if(selfSettingButton.touchRect.onRelease(event ,Utils.touch_interval))
			{
				switch(selfSettingButton.display)
				{
					case 0:
						skipSelfSetting(getName(this));
						break;
					case 1:
						
						break;
				}			
			}
			// onAction gets every event after the press and release checks, together with the
			// button itself.
			selfSettingButton.touchRect.onAction(event ,selfSettingButton);
			
			if(voiceSearchButton.touchRect.onPress(event))
			{
				switch(voiceSearchButton.display)
				{
					case 0:
						
						break;
					case 1:
						
						break;
				}			
			}
			if(voiceSearchButton.touchRect.onRelease(event ,Utils.touch_interval))
			{
				switch(voiceSearchButton.display)
				{
					case 0:
						skipBelvevoVoiceSearch();
						break;
					case 1:
						
						break;
				}			
			}
			voiceSearchButton.touchRect.onAction(event ,voiceSearchButton);
			
			if(searchButton.touchRect.onPress(event))
			{
				switch(searchButton.display)
				{
					case 0:
						
						break;
					case 1:
						
						break;
				}			
			}
			if(searchButton.touchRect.onRelease(event ,Utils.touch_interval))
			{
				switch(searchButton.display)
				{
					case 0:
						skipBelvevoSearch();
						break;
					case 1:
						
						break;
				}			
			}
			searchButton.touchRect.onAction(event ,searchButton);
			
			
			// After the hit tests, the event goes to each child in turn, then to the manager and
			// the follower, but only while visible.
			bitmapStrip.onTouchEvent(event);
			selfSettingButton.onTouchEvent(event);
			voiceSearchButton.onTouchEvent(event);
			searchButton.onTouchEvent(event);
			
			//--------メインのタイムラインクラスのみ
			touchManager.onTouchEvent(event);
			touchManager.addTouchToScreen(event);
			touchFollow.addTouchToScreen(event);
		}
		// The inherited handler runs whether or not this clip is visible.
		super.onTouchEvent(event);
	}

	
	
}
