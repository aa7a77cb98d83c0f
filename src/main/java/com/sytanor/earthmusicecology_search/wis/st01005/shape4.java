/*
 * A zContour subclass whose constructor passes one fixed closed outline to FormatSharp at offset
 * (0,0) and zoom 1.0: vertices (480,534), (480,0), (0,0), (0,534) and back to (480,534), each
 * flagged true, with one colour value.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape4 extends zContour{
	
	public shape4(){
		super();
		
		float [][] _vx = new float[][]{
				{480,480,0,0,480}
		};
		float [][] _vy = new float[][]{
				{534,0,0,534,534}
		};
		boolean [][] _li = new boolean[][]{
				{true,true,true,true,true}
		};
		
		// Each triple runs from a vertex back to the previous one through their midpoint; triple 1
		// is (480,0), (480,267), (480,534), and triple 4 repeats triple 0.
		float [][][] _cx = new float[][][]{
				{{480,240,0},{480,480,480},{0,240,480},{0,0,0},{480,240,0}}
		};
		float [][][] _cy = new float[][][]{
				{{534,534,534},{0,267,534},{0,0,0},{534,267,0},{534,534,534}}
		};
		
		int [] _co = new int[]{
				0xff000000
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
