package com.sytanor.earthmusicecology_search;

/**
 * The widget's drawing settings.
 */
public class Storage {

	/** The widget is drawn at its provider's size. */
	public float getWidgetZoom() {
		// A fixed 1.0, so every caller gets the unscaled size.
		return 1.0f;
	}
}
