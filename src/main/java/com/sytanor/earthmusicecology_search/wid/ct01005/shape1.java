/*
 * Defines a closed outline for a rectangle 115.2 wide and 144 tall. It runs from (115.2,0) to the
 * origin, down to (0,144), across to (115.2,144) and back to the start. The constructor passes the
 * arrays, zero offsets, one color value and Utils.ratio to FormatSharp. Each override only calls
 * the zContour implementation, and init does nothing.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape1 extends zContour
{
	public shape1(){
		float[][] _vx ={{
			115.2f,0.0f,0.0f,115.2f,115.2f
		}};
		float[][] _vy ={{
			0.0f,0.0f,144.0f,144.0f,0.0f
		}};
		boolean[][] _li ={{
			true,true,true,true,true
		}};
		// The middle points sit halfway along each side, at 115.2/2 = 57.6 and 144/2 = 72; for
		// example, (115.2,0), (115.2,72) and (115.2,144) lie on the right side.
		float[][][] _cx ={{
			{115.2f ,115.2f ,115.2f },
			{0.0f ,57.6f ,115.2f },
			{0.0f ,0.0f ,0.0f },
			{115.2f ,57.6f ,0.0f },
			{115.2f ,115.2f ,115.2f }
		}};
		float[][][] _cy ={{
			{0.0f ,72.0f ,144.0f },
			{0.0f ,0.0f ,0.0f },
			{144.0f ,72.0f ,0.0f },
			{144.0f ,144.0f ,144.0f },
			{0.0f ,72.0f ,144.0f }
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
