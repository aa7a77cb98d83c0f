package com.sytanor.earthmusicecology_search.wid.ct01005;

/**
 * The voice search area's button: a SelfSettingButtonClip over the 115.2 x 144 area.
 */
public class VoiceSearchButtonClip extends SelfSettingButtonClip {

		public VoiceSearchButtonClip (){
            // This runs after the superclass constructor, so 98624 replaces 98623.
            CID=98624;
		}

		public void placeButtonShape (){
            // 57.6 is the middle of the 115.2-wide area, unscaled.
            placeButtonShape(new shape1(), 1.0f, 57.6f);
            }
        }
