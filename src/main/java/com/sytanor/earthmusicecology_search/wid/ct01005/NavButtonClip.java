/*
 * A one-frame button clip that draws a single shape3 child. When its script runs on frame 1, it
 * either records a stored frame or moves its parent to that frame. script runs at the start of
 * logic, before the base class, but logicG skips it, so the parent sync happens only on logic
 * ticks. Drawing, masking and the frame cycle are forwarded to the shape, and touch events stop at
 * the base class.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class NavButtonClip extends zMovieClip {

        		public root _root = root._root;
		
		
			        		shape3 buttonShape;
		
		public NavButtonClip (){
			_totalframes = 1;
            CID=98628;

		
				            placeButtonShape();
					    			            init();
		}

		public void placeButtonShape (){
            int []depths = 			{1	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,20.0f 	,0.0f	,1.0f	,20.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									buttonShape = new shape3();
					buttonShape.FormatFrame(depths, switches, alphas);
					buttonShape._parent = this;

			            }

		
			@Override
        public void init(){
            			buttonShape.defFlag = 3;
				buttonShape.init();
							super.init();
        }

			@Override
		public void setFlag(int i) {
			super.setFlag(i);
		}		
			@Override
        public void script(){
			switch (_currentframe){
						// Frame 1 is this clip's only frame, per _totalframes.
						case 1: syncFrameWithParent();
				break;
						}
						}
		
				@Override
        public int logic(int tframe,float RATIO) {
                script();
					int re = super.logic(tframe,RATIO);
									buttonShape.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			int re = super.logicG(tframe,RATIO);
									buttonShape.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
						Can.save();
            			buttonShape.paint(Can, alpha*al/255);
			}
			super.paint(Can,al);
        }

                @Override
                public void initPaint(Canvas Can) {
            		super.initPaint(Can);
        }

		        @Override
		public void maskPaint(Canvas Can,Matrix m) {
			super.maskPaint(Can, m);
			if(visible)
			{
            			buttonShape.maskPaint(Can, maskMx);
					}
		}

		
	// -1 means no frame has been stored yet; otherwise the parent jumps to the stored frame
	public void syncFrameWithParent()
	{
		// When -1 is stored, the first call writes 1 and leaves the parent alone. A later call
		// reads the stored value, for example 1, and calls _parent.gotoAndStop(1).
		if (getIntData("search41") == -1)
		{
			setIntData("search41", 1);
		}
		else
		{
			// _parent is set by the clip that placed this button, which is a BitmapStripClip or a
			// MidPanelClip in this package.
			_parent.gotoAndStop(getIntData("search41"));
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
				;
		super.onTouchEvent(event);
    }

        }
