/*
 * Defines a closed outline for a 144 by 144 square. It starts at (144,144), goes up to (144,0),
 * across to the origin, down to (0,144) and back to the start, so five points trace four sides.
 * The constructor passes the arrays, zero offsets, one color value and Utils.ratio to FormatSharp.
 * Each override only calls the zContour implementation, and init does nothing.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape0 extends zContour
{
	public shape0(){
		float[][] _vx ={{
			144.0f,144.0f,0.0f,0.0f,144.0f
		}};
		float[][] _vy ={{
			144.0f,0.0f,0.0f,144.0f,144.0f
		}};
		boolean[][] _li ={{
			true,true,true,true,true
		}};
		// Each row holds three evenly spaced points along one side; for example, the y=144 edge
		// has (144,144), (72,144) and (0,144).
		float[][][] _cx ={{
			{144.0f ,72.0f ,0.0f },
			{144.0f ,144.0f ,144.0f },
			{0.0f ,72.0f ,144.0f },
			{0.0f ,0.0f ,0.0f },
			{144.0f ,72.0f ,0.0f }
		}};
		float[][][] _cy ={{
			{144.0f ,144.0f ,144.0f },
			{0.0f ,72.0f ,144.0f },
			{0.0f ,0.0f ,0.0f },
			{144.0f ,72.0f ,0.0f },
			{144.0f ,144.0f ,144.0f }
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
