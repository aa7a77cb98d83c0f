package com.sytanor.earthmusicecology_search;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Base activity: reports its start and stop to analytics.
 */
public class GActivity extends Activity {

	@Override
	public void onStart() {
		super.onStart();
		// Runs after super.onStart, so every activity extending this reports its own start.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with activityStart; subclasses that override these must call super.
		EasyTracker.getInstance(this).activityStop(this);
	}
}
