/*
 * A six-frame clip with a nav button on every frame while four other children take turns. The
 * title bitmap appears on frame 1, the BannerShapeClip on frames 2 and 5, the icon bitmap on frame
 * 3 and the FrameShapeClip on frames 4 and 6. The constructor places every child before init, and
 * each tick drives the children with this clip's current frame after the base class. Painting
 * stacks the children with the button on top. Masking and touch go to the three movie-clip
 * children but not to the bitmaps.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class MidPanelClip extends zMovieClip {

        		public root _root = root._root;
		
		
			        		NavButtonClip navButton;
				        /**
				         * The bi6 and bi7 bitmaps are built as field initializers, so they exist
				         * before the constructor calls their place methods.
				         */
				        zBitmap titleBitmap = new zBitmap("bi6");
		        		BannerShapeClip innerClip;
				        zBitmap iconBitmap = new zBitmap("bi7");
		        		FrameShapeClip lowerClip;
		
		public MidPanelClip (){
			_totalframes = 6;
            CID=98627;

		
				            placeNavButton();
					    			    placeTitleBitmap();
		        			    			    placeInnerClip();
					    			    placeIconBitmap();
		        			    			    placeLowerClip();
		        			            init();
		}

		public void placeNavButton (){
            int []depths = 			{1	,1	,1	,1	,1	,1	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,(-19.999f) 	,0.0f	,1.0f	,(-79.999f) 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
									navButton = new NavButtonClip();
					navButton.FormatFrame(depths, switches, alphas);
					navButton._parent = this;

			            }

		public void placeTitleBitmap (){
            int []depths = 			{1	,0	,0	,0	,0	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,19.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						titleBitmap.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeInnerClip (){
            // The nonzero values 1 and 2 fall on the second and fifth frames and line up with the
            // two identical switches rows and the two alphas. Alpha 127 is about half of 255.
            int []depths = 			{0	,1	,0	,0	,2	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{127 	,127 	};
									innerClip = new BannerShapeClip();
					innerClip.FormatFrame(depths, switches, alphas);
					innerClip._parent = this;

			            }

		public void placeIconBitmap (){
            int []depths = 			{0	,0	,1	,0	,0	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,19.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						iconBitmap.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeLowerClip (){
            // Same two-row pattern as innerClip, but on the fourth and sixth frames.
            int []depths = 			{0	,0	,0	,1	,0	,2	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{127 	,127 	};
									lowerClip = new FrameShapeClip();
					lowerClip.FormatFrame(depths, switches, alphas);
					lowerClip._parent = this;

			            }

		
			@Override
        public void init(){
            			// Movie-clip children get defFlag 0 and bitmaps get 3. init() must follow
            			// every place call because it reads each child field.
            			navButton.defFlag = 0;
				navButton.init();
							titleBitmap.defFlag = 3;
				titleBitmap.init();
							innerClip.defFlag = 0;
				innerClip.init();
							iconBitmap.defFlag = 3;
				iconBitmap.init();
							lowerClip.defFlag = 0;
				lowerClip.init();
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
					// Children are updated after super.logic, so they see _currentframe as the
					// base class leaves it.
					int re = super.logic(tframe,RATIO);
									navButton.logic(_currentframe,RATIO);
										titleBitmap.logic(_currentframe,RATIO);
										innerClip.logic(_currentframe,RATIO);
										iconBitmap.logic(_currentframe,RATIO);
										lowerClip.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			int re = super.logicG(tframe,RATIO);
									navButton.logic(_currentframe,RATIO);
										titleBitmap.logic(_currentframe,RATIO);
										innerClip.logic(_currentframe,RATIO);
										iconBitmap.logic(_currentframe,RATIO);
										lowerClip.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
						Can.save();
			// Children are painted back to front (lowerClip, iconBitmap, innerClip, titleBitmap,
			// navButton), so each later draw covers the earlier ones. Visible bitmaps first reload
			// their image from StaticBitmap by mName.
			lowerClip.paint(Can, alpha*al/255);
					if(iconBitmap.visible)iconBitmap.bitmap = StaticBitmap.getBitmap(iconBitmap.mName);
			Can.save();
			iconBitmap.paint(Can, alpha*al/255);
					Can.save();
			innerClip.paint(Can, alpha*al/255);
					if(titleBitmap.visible)titleBitmap.bitmap = StaticBitmap.getBitmap(titleBitmap.mName);
			Can.save();
			titleBitmap.paint(Can, alpha*al/255);
					Can.save();
            			navButton.paint(Can, alpha*al/255);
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
            			// Masking uses the inherited maskMx rather than m and skips both bitmaps.
            			navButton.maskPaint(Can, maskMx);
					innerClip.maskPaint(Can, maskMx);
							lowerClip.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
	    {
				// Events go to navButton, innerClip and lowerClip in that order, then to the base
				// class even when this clip is hidden.
				navButton.onTouchEvent(event);
				innerClip.onTouchEvent(event);
				lowerClip.onTouchEvent(event);
	    }
		super.onTouchEvent(event);
    }

        }
