/*
 * A one-frame clip with a single shape4 child at a fixed offset; it forwards ticks, painting and
 * masking to that child. The constructor builds the child before init. Each tick runs the base
 * class first and then passes this clip's current frame to the child. Touch events go only to the
 * base class.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class BannerShapeClip extends zMovieClip {

        		/**
        		 * Copies the static root._root when this object is built, so a later assignment to
        		 * root._root is not seen here.
        		 */
        		public root _root = root._root;
		
		
			        		shape4 barShape;
		
		public BannerShapeClip (){
			_totalframes = 1;
            CID=98629;

		
				            // Must run before init(), which reads barShape and would throw
				            // NullPointerException if the field were still null.
				            placeBarShape();
					    			            init();
		}

		public void placeBarShape (){
            int []depths = 			{1	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,266.0f 	,0.0f	,1.0f	,49.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									barShape = new shape4();
					barShape.FormatFrame(depths, switches, alphas);
					barShape._parent = this;

			            }

		
			@Override
        public void init(){
            			barShape.defFlag = 3;
				barShape.init();
							super.init();
        }

			@Override
		public void setFlag(int i) {
			super.setFlag(i);
		}		
			@Override
        public void script(){
						}
		
				@Override
        public int logic(int tframe,float RATIO) {
                script();
					int re = super.logic(tframe,RATIO);
									barShape.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			// Same child update as logic, but without the script() call.
			int re = super.logicG(tframe,RATIO);
									barShape.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
						Can.save();
            			// Alpha is scaled with integer division: alpha 255 and al 200 give
            			// 255*200/255 = 200.
            			barShape.paint(Can, alpha*al/255);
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
            			barShape.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
				;
		super.onTouchEvent(event);
    }

        }
