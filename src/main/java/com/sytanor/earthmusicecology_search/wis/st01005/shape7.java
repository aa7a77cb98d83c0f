/*
 * A zContour subclass whose constructor hands FormatSharp one fixed closed outline at offset (0,0)
 * and zoom 1.0: vertices (480,0), (0,0), (0,90), (480,90) and back to (480,0), each flagged true,
 * with one colour value.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape7 extends zContour{
	
	public shape7(){
		super();
		
		float [][] _vx = new float[][]{
				{480,0,0,480,480}
		};
		float [][] _vy = new float[][]{
				{0,0,90,90,0}
		};
		boolean [][] _li = new boolean[][]{
				{true,true,true,true,true}
		};
		
		// Each triple runs from a vertex back to the previous one through their midpoint; triple 3
		// is (480,90), (240,90), (0,90), and triple 4 repeats triple 0.
		float [][][] _cx = new float[][][]{
				{{480,480,480},{0,240,480},{0,0,0},{480,240,0},{480,480,480}}
		};
		float [][][] _cy = new float[][][]{
				{{0,45,90},{0,0,0},{90,45,0},{90,90,90},{0,45,90}}
		};
		
		int [] _co = new int[]{
				0x99ffffff
		};
		
		FormatSharp(_vx,_vy,_li,_cx,_cy,0,0,_co,1.0F);
	}
	/**
	 * init is empty and every other override only calls the superclass.
	 */
	@Override
	public void init() {

		
	}

	@Override
	public void FormatSharp(float[][] vx, float[][] vy, boolean[][] li,
			float[][][] cx, float[][][] cy, float x, float y, int[] col, float zoom) {
	    super.FormatSharp(vx, vy, li,cx,cy,x,y,col, zoom);	
		
	}

	@Override
	public void setFlag(int flg) {
	    super.setFlag(flg);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		
	}

	@Override
	public void initPaint(Canvas Can) {
		super.initPaint(Can);
		
	}

	@Override
	public int logic(int tFrame, float x) {
		return super.logic(tFrame, x);
	}

	@Override
	public void paint(Canvas Can, int x) {
		super.paint(Can, x);
		
	}

}
