/*
 * Keeps WidgetService running for the app widget and records the widget's pixel size in Utils.
 * Every broadcast starts the service in onReceive before super.onReceive dispatches to onUpdate,
 * onDisabled and the other callbacks, so an update starts it twice. onDisabled, run when the last
 * widget is removed, stops it.
 */
package com.sytanor.earthmusicecology_search.wid.ct01007;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import com.sytanor.earthmusicecology_search.Storage;

public class WidgetReceiver extends AppWidgetProvider {
	public static final String tag = "WidgetReceiver";

	 
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
 
    @Override
    public void onDisabled(Context mContext) {
        Intent i = new Intent(mContext, WidgetService.class);
        mContext.stopService(i);
        super.onDisabled(mContext);
    }
 
    @Override
    public void onEnabled(Context mContext) {
    	super.onEnabled(mContext);
    }
 
    @Override
    public void onReceive(Context mContext, Intent mIntent) {
        Intent i = new Intent(mContext, WidgetService.class);
        mContext.startService(i);
        super.onReceive(mContext, mIntent);
    }

    @Override
    public void onUpdate(Context mContext, AppWidgetManager appWidgetManager,
    		int[] appWidgetIds) {
    	
    	// Sizes come from the first id only, so an empty appWidgetIds throws. For example,
    	// minWidth 144 at zoom 1.5 casts to 216, and ratio becomes 216 / 144 = 1.5. Without
    	// provider info, the 144 design size gives a ratio of 1.
    	Storage storage = new Storage();
    	AppWidgetProviderInfo awpi = appWidgetManager.getAppWidgetInfo(appWidgetIds[0]);
		if (awpi != null){
			Utils.screenHeight = (int) (awpi.minHeight * storage.getWidgetZoom());
	    	Utils.screenWidth = (int)  (awpi.minWidth * storage.getWidgetZoom());
		}else{
			Utils.screenHeight = (int) Utils.FLA_Height;
	    	Utils.screenWidth = (int)  Utils.FLA_Width;
		}
    	Utils.ratio = (float) (Utils.screenWidth) / (Utils.FLA_Width);
    	
        Intent i = new Intent(mContext, WidgetService.class);
        mContext.startService(i);
        super.onUpdate(mContext, appWidgetManager, appWidgetIds);
    }
     
}
