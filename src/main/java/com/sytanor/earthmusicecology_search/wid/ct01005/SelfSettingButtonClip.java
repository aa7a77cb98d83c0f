package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * Four-frame button over the settings area: nothing shows on frame 1 (up), the shape shows half
 * transparent on frame 3 (down) and marks the hit area on frame 4.
 */
public class SelfSettingButtonClip extends zMovieClip {

        		public root _root = root._root;
		
		
			        		zMovieClip buttonShape;
		
		/**
		 * placeButtonShape() runs before init() because init() sets up the shape it places. A
		 * subclass override also runs here, before the subclass's own constructor body.
		 */
		public SelfSettingButtonClip (){
			_totalframes = 4;
            CID=98623;

		
				            placeButtonShape();
					    			            init();
		}

		public void placeButtonShape (){
            // Scaled from 144 to the 86-wide touch area and centred on it.
            placeButtonShape(new shape0(), 0.5972f, 43.0f);
            }

		/** Places the button's shape, x-scaled by sx and centred at (x, 72). */
		void placeButtonShape (zMovieClip shape, float sx, float x){
            // One entry per frame. 0 hides the shape and n uses row n of switches and alphas.
            // Frames 3 and 4 differ only in alpha, 127 against 0.
            int []depths = 			{0	,0	,1	,2	};
		    float [][] switches =	
			{
			{sx	,0.0f	,x 	,0.0f	,1.0f	,72.0f 	,0.0f	,0.0f	,1.0f},
			{sx	,0.0f	,x 	,0.0f	,1.0f	,72.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{127 	,0 	};
									buttonShape = shape;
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
        public int logic(int tframe,float RATIO) {
                script();
					int re = super.logic(tframe,RATIO);
									// The shape follows this clip's frame after super.logic has
									// moved it.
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
            			// This clip's alpha times the parent's, both in 0..255: 127 under 255
            			// gives 127.
            			buttonShape.paint(Can, alpha*al/255);
			}
			super.paint(Can,al);
        }

		        @Override
		public void maskPaint(Canvas Can,Matrix m) {
			super.maskPaint(Can, m);
			if(visible)
			{
            			buttonShape.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
    }

        }
