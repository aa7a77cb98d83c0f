/*
 * Defines a closed 480 by 854 rectangle at scale 1, filled with black at alpha 0x99, which is 153
 * of 255 or about 60% opacity. Every other method only delegates to zContour.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape1 extends zContour{
	public shape1()
	{
		float[][] _vx = {
							{0,0,480,480,0,},
		};

		float[][] _vy = {
							{0,854,854,0,0,},
		};

		boolean[][] _li = {
							{true,true,true,true,true,},
		};

		// Each row holds three collinear points along one side, with midpoints such as (240,0) and
		// (0,427). This keeps the sides straight, and the fifth row repeats the first.
		float[][][] _cx = {
							{
								{0,240,480,},
								{0,0,0,},
								{480,240,0,},
								{480,480,480,},
								{0,240,480,},
							},
		};

		float[][][] _cy = {
							{
								{0,0,0,},
								{854,427,0,},
								{854,854,854,},
								{0,427,854,},
								{0,0,0,},
							},
		};
		
		int[] _co = {
							0x99000000,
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
