/*
 * Defines a closed outline for a rectangle 532 wide and 98 tall. It runs from (532,0) to the
 * origin, down to (0,98), across to (532,98) and back to the start. The geometry matches shape5,
 * and only the single color value differs. Each override only calls the zContour implementation,
 * and init does nothing.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape4 extends zContour
{
	public shape4(){
		float[][] _vx ={{
			532.0f,0.0f,0.0f,532.0f,532.0f
		}};
		float[][] _vy ={{
			0.0f,0.0f,98.0f,98.0f,0.0f
		}};
		boolean[][] _li ={{
			true,true,true,true,true
		}};
		// The middle points sit halfway along each side, at 532/2 = 266 and 98/2 = 49; for
		// example, (532,0), (532,49) and (532,98) lie on the right side.
		float[][][] _cx ={{
			{532.0f ,532.0f ,532.0f },
			{0.0f ,266.0f ,532.0f },
			{0.0f ,0.0f ,0.0f },
			{532.0f ,266.0f ,0.0f },
			{532.0f ,532.0f ,532.0f }
		}};
		float[][][] _cy ={{
			{0.0f ,49.0f ,98.0f },
			{0.0f ,0.0f ,0.0f },
			{98.0f ,49.0f ,0.0f },
			{98.0f ,98.0f ,98.0f },
			{0.0f ,49.0f ,98.0f }
		}};
		int[] _co ={-10040085};
		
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
