/*
 * Defines a single closed 200 by 200 square contour at scale 1, filled with opaque light gray
 * (0xffcccccc). Every other method only delegates to zContour.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape0 extends zContour{
	public shape0()
	{
		float[][] _vx = {
							{0,0,200,200,0,},
		};

		float[][] _vy = {
							{0,200,200,0,0,},
		};

		boolean[][] _li = {
							{true,true,true,true,true,},
		};

		// Each row holds three collinear points along one side: start, midpoint and end, such as
		// (0,0), (100,0), (200,0) for the top edge. This keeps every side straight, and the fifth
		// row repeats the first.
		float[][][] _cx = {
							{
								{0,100,200,},
								{0,0,0,},
								{200,100,0,},
								{200,200,200,},
								{0,100,200,},
							},
		};

		float[][][] _cy = {
							{
								{0,0,0,},
								{200,100,0,},
								{200,200,200,},
								{0,100,200,},
								{0,0,0,},
							},
		};
		
		int[] _co = {
							0xffcccccc,
		};
		
		FormatSharp(_vx, _vy, _li, _cx, _cy, 0, 0, _co, 1);
	}
	
	public void init(){}
	
	public void FormatSharp(float[][] vx, float[][] vy, boolean[][] il, float[][][] cx, float[][][] cy, float width, float height, int[] color, float RATIO)
	{
		super.FormatSharp(vx, vy, il, cx, cy, width, height, color, RATIO);
	}
	
	public void setFlag(int flag) {
		super.setFlag(flag);
	}	
	
	public void onTouchEvent(MotionEvent event) {	

		super.onTouchEvent(event);
	}	
	
	public void initPaint(Canvas Can) {
		
		super.initPaint(Can);
	}
	
	public int logic(int tFrame, float RATIO)
	{
		return super.logic(tFrame, RATIO);
	}

	public void paint(Canvas Can, int al) {
		super.paint(Can, al);
	}
}
