/*
 * A four-frame clip holding a MidPanelClip and a shape2 background. Per their depth tables, the
 * panel is present on frames 2 and 3 and the background only on frame 4. Each tick runs the base
 * class and then both children with this clip's current frame. Painting draws the background
 * beneath the panel, and touch events reach only the panel.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class HomeFrameClip extends zMovieClip {

        		public root _root = root._root;
		
		
			        		MidPanelClip panel;
				        shape2 backgroundShape;
		
		public HomeFrameClip (){
			_totalframes = 4;
            CID=98625;

		
				            placePanel();
					    			    placeBackgroundShape();
				            // init() must come after both place calls because it dereferences
				            // panel and backgroundShape.
				            init();
		}

		public void placePanel (){
            // Four entries for four frames: nonzero on the second and third, zero on the first and
            // fourth. The single switches row shifts the panel by -115.199 in its third value and
            // 0 in its sixth.
            int []depths = 			{0	,1	,1	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,(-115.199f) 	,0.0f	,1.0f	,0.0f	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									panel = new MidPanelClip();
					panel.FormatFrame(depths, switches, alphas);
					panel._parent = this;

			            }

		public void placeBackgroundShape (){
            // Only the fourth entry is set, so the background and the panel never share a frame.
            int []depths = 			{0	,0	,0	,1	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,172.8f 	,0.0f	,1.0f	,72.0f	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									backgroundShape = new shape2();
					backgroundShape.FormatFrame(depths, switches, alphas);
					backgroundShape._parent = this;

			            }

		
			@Override
        public void init(){
            			// The movie-clip child gets defFlag 0 and the shape gets 3, both before
            			// super.init().
            			panel.defFlag = 0;
				panel.init();
							backgroundShape.defFlag = 3;
				backgroundShape.init();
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
									panel.logic(_currentframe,RATIO);
										backgroundShape.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			int re = super.logicG(tframe,RATIO);
									panel.logic(_currentframe,RATIO);
										backgroundShape.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
			// The background is painted first so the panel, drawn after it, covers it.
			Can.save();
						backgroundShape.paint(Can, alpha*al/255);
			Can.save();
            			panel.paint(Can, alpha*al/255);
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
            			// Both children are masked with the inherited maskMx, not the m passed in.
            			panel.maskPaint(Can, maskMx);
							backgroundShape.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
				panel.onTouchEvent(event);
		super.onTouchEvent(event);
    }

        }
