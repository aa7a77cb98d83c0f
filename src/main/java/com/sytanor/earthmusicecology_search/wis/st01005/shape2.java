/*
 * Defines a closed 49 by 28 rectangle at scale 1, filled with black at alpha 0x4D, which is 77 of
 * 255 or about 30% opacity. Every other method only delegates to zContour.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape2 extends zContour{
	public shape2()
	{
		// The outline starts at the top-right corner (49,0), runs through (0,0), (0,28) and
		// (49,28), then closes back at (49,0).
		float[][] _vx = {
							{49,0,0,49,49,},
		};

		float[][] _vy = {
							{0,0,28,28,0,},
		};

		boolean[][] _li = {
							{true,true,true,true,true,},
		};

		// The middle point of each row is the midpoint of its side, such as 24.5 on the 49-wide
		// edges and 14 on the 28-tall ones, so every side stays straight.
		float[][][] _cx = {
							{
								{49,49,49,},
								{0,24.5f,49,},
								{0,0,0,},
								{49,24.5f, 0,},
								{49,49,49,},
							},
		};

		float[][][] _cy = {
							{
								{0,14,28,},
								{0,0,0,},
								{28,14,0,},
								{28,28,28,},
								{0,14,28,},
							},
		};
		
		int[] _co = {
							0x4D000000,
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
