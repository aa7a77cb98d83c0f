/*
 * A six-frame clip that shows a different bitmap on each frame, with a nav button present on every
 * frame. Each tick runs the base class and then drives each child with this clip's current frame.
 * Painting refreshes the visible bitmaps from StaticBitmap, draws them from bi5 down to bi0, and
 * draws the button last. Masking and touch reach only the button.
 */
package com.sytanor.earthmusicecology_search.wid.ct01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class BitmapStripClip extends zMovieClip {

        		public root _root = root._root;
		
		
			        		NavButtonClip navButton;
				        /**
				         * Field initializers run before the constructor body, so the place methods
				         * can call FormatFrame on these bitmaps without creating them.
				         */
				        zBitmap bitmap0 = new zBitmap("bi0");
		        zBitmap bitmap1 = new zBitmap("bi1");
		        zBitmap bitmap2 = new zBitmap("bi2");
		        zBitmap bitmap3 = new zBitmap("bi3");
		        zBitmap bitmap4 = new zBitmap("bi4");
		        zBitmap bitmap5 = new zBitmap("bi5");
		
		public BitmapStripClip (){
			_totalframes = 6;
            CID=98626;

		
				            // All place calls come before init(), which dereferences navButton and
				            // every bitmap.
				            placeNavButton();
					    			    placeBitmap0();
		        			    placeBitmap1();
		        			    placeBitmap2();
		        			    placeBitmap3();
		        			    placeBitmap4();
		        			    placeBitmap5();
		        			            init();
		}

		public void placeNavButton (){
            // Six entries, one per frame, to match _totalframes. All are nonzero, so the button is
            // present on every frame; its single switches row carries -19.999 and -79.999 as the
            // third and sixth values.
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

		public void placeBitmap0 (){
            // Only the first entry is nonzero, tying bi0 to frame 1. Each following place method
            // moves the single 1 one slot right, so bitmapN gets frame N+1.
            int []depths = 			{1	,0	,0	,0	,0	,0	};
		    // The third value is 22 for all six bitmaps. The sixth is 19 for bi0 and bi2 and 23
		    // for the other four.
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,19.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap0.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeBitmap1 (){
            int []depths = 			{0	,1	,0	,0	,0	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap1.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeBitmap2 (){
            int []depths = 			{0	,0	,1	,0	,0	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,19.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap2.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeBitmap3 (){
            int []depths = 			{0	,0	,0	,1	,0	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap3.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeBitmap4 (){
            int []depths = 			{0	,0	,0	,0	,1	,0	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap4.FormatFrame(depths, switches, alphas);
						
			            }

		public void placeBitmap5 (){
            int []depths = 			{0	,0	,0	,0	,0	,1	};
		    float [][] switches =	
			{
			{1.0f	,0.0f	,22.0f 	,0.0f	,1.0f	,23.0f 	,0.0f	,0.0f	,1.0f},
			};
		    int [] alphas =    		{255 	};
						bitmap5.FormatFrame(depths, switches, alphas);
						
			            }

		
			@Override
        public void init(){
            			// Movie-clip children get defFlag 0 and bitmap children get 3. Every child
            			// is initialized before super.init().
            			navButton.defFlag = 0;
				navButton.init();
							bitmap0.defFlag = 3;
				bitmap0.init();
							bitmap1.defFlag = 3;
				bitmap1.init();
							bitmap2.defFlag = 3;
				bitmap2.init();
							bitmap3.defFlag = 3;
				bitmap3.init();
							bitmap4.defFlag = 3;
				bitmap4.init();
							bitmap5.defFlag = 3;
				bitmap5.init();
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
					// super.logic runs before the children, so they receive _currentframe as it
					// stands after the base class handles this tick. script() runs before both.
					int re = super.logic(tframe,RATIO);
									navButton.logic(_currentframe,RATIO);
										bitmap0.logic(_currentframe,RATIO);
										bitmap1.logic(_currentframe,RATIO);
										bitmap2.logic(_currentframe,RATIO);
										bitmap3.logic(_currentframe,RATIO);
										bitmap4.logic(_currentframe,RATIO);
										bitmap5.logic(_currentframe,RATIO);
									return re;
        }
		
				@Override
        public int logicG(int tframe,float RATIO) {
			int re = super.logicG(tframe,RATIO);
									navButton.logic(_currentframe,RATIO);
										bitmap0.logic(_currentframe,RATIO);
										bitmap1.logic(_currentframe,RATIO);
										bitmap2.logic(_currentframe,RATIO);
										bitmap3.logic(_currentframe,RATIO);
										bitmap4.logic(_currentframe,RATIO);
										bitmap5.logic(_currentframe,RATIO);
									return re;
		}

        @Override
        public void paint(Canvas Can, int al) {
			if(visible){
			initPaint(Can);
						// Only a visible bitmap has its image reloaded from StaticBitmap by mName;
						// a hidden one keeps what it held. Later draws cover earlier ones, so bi0
						// and then the button end up on top.
						if(bitmap5.visible)bitmap5.bitmap = StaticBitmap.getBitmap(bitmap5.mName);
			Can.save();
			// Integer scaling: alpha 128 and al 128 give 16384/255 = 64.
			bitmap5.paint(Can, alpha*al/255);
					if(bitmap4.visible)bitmap4.bitmap = StaticBitmap.getBitmap(bitmap4.mName);
			Can.save();
			bitmap4.paint(Can, alpha*al/255);
					if(bitmap3.visible)bitmap3.bitmap = StaticBitmap.getBitmap(bitmap3.mName);
			Can.save();
			bitmap3.paint(Can, alpha*al/255);
					if(bitmap2.visible)bitmap2.bitmap = StaticBitmap.getBitmap(bitmap2.mName);
			Can.save();
			bitmap2.paint(Can, alpha*al/255);
					if(bitmap1.visible)bitmap1.bitmap = StaticBitmap.getBitmap(bitmap1.mName);
			Can.save();
			bitmap1.paint(Can, alpha*al/255);
					if(bitmap0.visible)bitmap0.bitmap = StaticBitmap.getBitmap(bitmap0.mName);
			Can.save();
			bitmap0.paint(Can, alpha*al/255);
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
            			// Only the button is masked, and it gets the inherited maskMx rather than
            			// m. The bitmaps never reach maskPaint.
            			navButton.maskPaint(Can, maskMx);
					}
		}

	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(visible)
				navButton.onTouchEvent(event);
		super.onTouchEvent(event);
    }

        }
