/*
 * Defines a closed outline for a 40 by 40 square. It starts at the origin, goes down to (0,40),
 * across to (40,40), up to (40,0) and back to the origin. The constructor passes the arrays, zero
 * offsets, one color value and Utils.ratio to FormatSharp. Each override only calls the zContour
 * implementation, and init does nothing.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape3 extends zContour
{
	public shape3(){
		float[][] _vx ={{
			0.0f,0.0f,40.0f,40.0f,0.0f
		}};
		float[][] _vy ={{
			0.0f,40.0f,40.0f,0.0f,0.0f
		}};
		boolean[][] _li ={{
			true,true,true,true,true
		}};
		// Each row holds three points along one side with the middle at 40/2 = 20; for example,
		// the y=0 edge has (0,0), (20,0) and (40,0).
		float[][][] _cx ={{
			{0.0f ,20.0f ,40.0f },
			{0.0f ,0.0f ,0.0f },
			{40.0f ,20.0f ,0.0f },
			{40.0f ,40.0f ,40.0f },
			{0.0f ,20.0f ,40.0f }
		}};
		float[][][] _cy ={{
			{0.0f ,0.0f ,0.0f },
			{40.0f ,20.0f ,0.0f },
			{40.0f ,40.0f ,40.0f },
			{0.0f ,20.0f ,40.0f },
			{0.0f ,0.0f ,0.0f }
		}};
		int[] _co ={-16777216};
		
		FormatSharp(_vx, _vy, _li, _cx, _cy,0.0f,0.0f, _co, Utils.ratio);
	}
	
	@Override
	public void init(){

	}
	
	
	@Override
	public void FormatSharp(float[][] vx ,float[][] vy ,boolean[][] il,float[][][] cx ,float[][][] cy ,
									float dx,float dy ,int[] co, float ratio)
	{
		super.FormatSharp(vx, vy, il, cx, cy, dx, dy, co, ratio);
	}
	@Override
	public void setFlag(int flag)
	{
		super.setFlag(flag);

	}
	@Override
	public void onTouchEvent(MotionEvent event){
		
		super.onTouchEvent(event);
	}
	
	
	@Override
	public void initPaint(Canvas canvas)
	{
		super.initPaint(canvas);
		
	}
		
	
	@Override
	public int logic(int frameNo ,float addFrame)
	{
		
		return super.logic(frameNo ,addFrame);
	}
	@Override
	public void paint(Canvas canvas , int alpha)//親の持つ透明度
	{
		
		super.paint(canvas,alpha);
		
	}


	
	
}
