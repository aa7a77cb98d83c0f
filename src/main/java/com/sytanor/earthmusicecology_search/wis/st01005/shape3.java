/*
 * Defines a full-width band from x 0 to 480 and y 226 to 284, which is 58 units tall, filled
 * opaque white at scale 1. Every other method only delegates to zContour.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape3 extends zContour{
	public shape3()
	{
		float[][] _vx = {
							{480,0,0,480,480,},
		};

		float[][] _vy = {
							{226,226,284,284,226,},
		};

		boolean[][] _li = {
							{true,true,true,true,true,},
		};

		// Each row holds start, midpoint and end points along one side, with midpoints at x 240
		// and y 255. This keeps every side straight, and the fifth row repeats the first.
		float[][][] _cx = {
							{
								{480,480,480,},
								{0,240,480,},
								{0,0,0,},
								{480,240,0,},
								{480,480,480,},
							},
		};

		float[][][] _cy = {
							{
								{226,255,284,},
								{226,226,226,},
								{284,255,226,},
								{284,284,284,},
								{226,255,284,},
							},
		};
		
		int[] _co = {
							0xffffffff,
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
