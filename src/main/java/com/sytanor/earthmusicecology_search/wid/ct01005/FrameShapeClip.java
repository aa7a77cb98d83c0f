/*
 * A one-frame clip holding a single shape5 child at a fixed offset. It forwards ticks, painting
 * and masking to that child, always after the base class handles the tick. The constructor places
 * the child before init. Touch events go only to the base class.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class FrameShapeClip extends zMovieClip {

        		/**
        		 * A snapshot of root._root taken at construction; a later reassignment of
        		 * root._root does not update it.
        		 */
        		public root _root = root._root;
		
		
			        		shape5 frameShape;
		
		public FrameShapeClip (){
			_totalframes = 1;
            CID=98630;

		
				            // Must precede init(), which sets defFlag on frameShape and would fail
				            // on a null field.
				            placeFrameShape();
					    			            init();
		}

		public void placeFrameShape (){
            int []depths = 			{1	};
		    // The nine values have 1s on the diagonal, with 266 and 49 as the third and sixth
		    // values.
		    float [][] switches =	
			{
			{1.0f	,0.0f	,266.0f 	,0.0f	,1.0f	,49.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									frameShape = new shape5();
					frameShape.FormatFrame(depths, switches, alphas);
					frameShape._parent = this;

			            }

		
			@Override
        public void init(){
            			frameShape.defFlag = 3;
				frameShape.init();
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
									frameShape.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			int re = super.logicG(tframe,RATIO);
									// Like logic, but without the script() call.
									frameShape.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
						Can.save();
            			frameShape.paint(Can, alpha*al/255);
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
            			// The child is masked with the inherited maskMx; m itself goes only to
            			// super.maskPaint.
            			frameShape.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
				;
		// No child receives the event; it goes to super.onTouchEvent whether or not the clip is
		// visible.
		super.onTouchEvent(event);
    }

        }
