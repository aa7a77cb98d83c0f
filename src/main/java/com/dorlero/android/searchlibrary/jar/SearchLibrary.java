/*
 * Public entry point of the search library. Each instance builds a ViewControl and a Browser over
 * the application context and a handler on the main looper; the host then supplies views through
 * setImageInfo and the search address through setSearchInfo. Errors and list state changes go
 * through onCallback, which posts them so CallbackHandler delivers them on the main thread to the
 * one callback stored statically. Static methods read or change stored settings and history
 * through DatabaseAccess, Utils and HistoryMigration without needing an instance.
 */
package com.dorlero.android.searchlibrary.jar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.analytics.tracking.android.EasyTracker;
import com.dorlero.android.searchlibrary.jar.database.DatabaseAccess;
import com.dorlero.android.searchlibrary.jar.database.HistoryMigration;
import com.dorlero.android.searchlibrary.jar.util.Constants;
import com.dorlero.android.searchlibrary.jar.util.Log;
import com.dorlero.android.searchlibrary.jar.util.Utils;

public class SearchLibrary {

	private static String TAG = "SearchLibrary";
	
	/**
	 * Codes 0 to 4 reach SearchLibraryCallback.onCallback and 101 to 103 reach onListViewStatus,
	 * as sorted in CallbackHandler.
	 */
	public static final int ERROR_IMAGEINFO_NO_DATA= 1;
	public static final int ERROR_NONE_SET_SERARCHINFO = 2;
	public static final int ERROR_NONE_SET_LISTVIEW = 3;
	public static final int ERROR_VOICE_RESULT = 4;
	public static final int ACTIVITY_FINISH = 0;
	public static final int LITVIEW_SEARCH = 101;
	public static final int LITVIEW_VOICE = 102;
	public static final int LITVIEW_SUGGEST = 103;

	private Activity mActivity = null;
	private ViewControl mViewControl = null;
	private Browser mBrowser = null;
	private ImageInfo mImageInfo = null;
	private Context mContext = null;
	/**
	 * Static, so it is shared by every instance and the last setCallback wins; the static
	 * CallbackHandler reads it at delivery time.
	 */
	private static SearchLibraryCallback mCallback = null;
	private CallbackHandler mHandler = null;
	
	public SearchLibrary(Activity activity, int appWidgetId){
		Log.d(TAG, "SearchLibrary : widgetId " + appWidgetId);

		// An empty package name is passed when none is given; the static overloads do the same.
		init(activity, appWidgetId, "");
	}
	
	public SearchLibrary(Activity activity, int appWidgetId, String packageName){
		Log.d(TAG, "SearchLibrary : widgetId " + appWidgetId + " package " + packageName );

		init(activity, appWidgetId, packageName);
	}

	private void init(Activity activity, int appWidgetId, String packageName){
	
		mActivity = activity;
		
		// ViewControl is given this instance and, once created, the Browser.
		mViewControl = new ViewControl(this, mActivity, appWidgetId, packageName);

		mContext = mActivity.getApplicationContext();
		mBrowser = new Browser(mContext);
		mViewControl.setBrowser(mBrowser);

		mHandler = new CallbackHandler(Looper.getMainLooper());
	}
	
	public void setEasyTracker(EasyTracker easyTracker) {
		
		mViewControl.setEasyTracker(easyTracker);
	}
	
	public void setImageInfo(ImageInfo imageInfo){
		Log.d(TAG, "setImageInfo : ");

		// A null argument is ignored without any callback, and null fields are simply not
		// forwarded.
		if(imageInfo != null ){

			mImageInfo = imageInfo;
			
			if(mImageInfo.mEditText != null){
				
				mViewControl.setEditText(mImageInfo.mEditText);
			}
			if(mImageInfo.mIconView != null){
				
				mViewControl.setIconView(mImageInfo.mIconView);
			}
			if(mImageInfo.mSearchView != null){
				
				mViewControl.setSearchView(mImageInfo.mSearchView);
			}
			if(mImageInfo.mVoiceView != null){
				
				mViewControl.setVoiceView(mImageInfo.mVoiceView);
			}
			if(mImageInfo.mEditDeleteView != null){
				
				mViewControl.setEditDeleteView(mImageInfo.mEditDeleteView);
			}
			// The list is wired only with both a view and a layout id above 0.
			if((mImageInfo.mListView != null) && (mImageInfo.mLayoutListResId > 0)){
				
				mViewControl.setListView(mImageInfo.mListView, mImageInfo.mLayoutListResId);
			}

			// Both image arrays are forwarded even when null.
			mViewControl.setListImage(mImageInfo.mListDeleteImage, mImageInfo.mListEditImage);
		}
	}
	
	public void setSearchInfo(SearchInfo searchInfo){
		Log.d(TAG, "setSearchInfo : ");

		// A null argument or an empty ref or URL reports ERROR_NONE_SET_SERARCHINFO and leaves the
		// Browser's earlier values in place.
		if((searchInfo == null) || searchInfo.mRef.equals("") || searchInfo.mUrl.equals("")){ 
			
			Log.e(TAG, "setSearchInfo : ERROR_NONE_SET_SERARCHINFO ");
			onCallback(ERROR_NONE_SET_SERARCHINFO);
		}else{
		
			mBrowser.setSearchInfo(searchInfo);
		}
	}

	public void setVoiceResultData(int requestCode, int resultCode, Intent data){
		Log.d(TAG, "setVoiceResultData : requestCode is " + requestCode + " resultCode is " + resultCode);

		// Any other request code is reported as ERROR_VOICE_RESULT rather than ignored.
		if(Constants.REQUEST_CODE_VOICE == requestCode)	{
			
			mViewControl.setVoiceResultData(requestCode, resultCode, data);
		}else{
			onCallback(ERROR_VOICE_RESULT);
		}
	}
	
	public int getSearchHistoryCount(){

		int result = mViewControl.getSearchHistoryCount();
		
		Log.v(TAG, "getSearchHistoryCount : result " + result);
		
		return result;

	}
	
	public void allHistoryDelete(){
		Log.d(TAG, "allHistoryDelete : ");
		
		mViewControl.allHistoryDelete();
	}
	
	public void setHistory(){
		Log.d(TAG, "setHistory : ");

		mViewControl.setHistory();
	}

	public void startVoiceSearch(){
		Log.d(TAG, "startVoiceSearch : ");

		mViewControl.startVoiceSearch();
	}
	
	public void setCallback(SearchLibraryCallback cb){
		Log.d(TAG, "setCallback : ");

		mCallback = cb;
	}
	
	public void onCallback(int callbaclType){
		Log.d(TAG, "onCallback : callbaclType " + callbaclType );

		// Without a callback the code is dropped. Otherwise it is queued on the main looper, so
		// delivery happens later on the main thread even when called from it.
		if(mCallback != null){
			Message msg = new Message();
			msg.what = callbaclType;
			mHandler.sendMessage(msg);
		}
	}

	
	public static void setSuggestMode(Context context , boolean suggest){

		Log.d(TAG, "setSuggestMode : ");
		
		// Stored as 1 for true and 0 for false.
		int setMode = 0;
		if(suggest){
			setMode = 1;
		}

		DatabaseAccess.updateSuggest(context, setMode);
	}
	
	public static boolean getSuggestMode(Context context){
		boolean result = Utils.getSuggestMode(context);
		
		Log.v(TAG, "getSuggestMode : result " + result );
		
		return result;
	}
	
	public static boolean setSearchHistoryMaxCount(Context context , int count){
		
		Log.d(TAG, "setSearchHistoryMaxCount : count " + count );
		
		boolean result = false;
		
		// Both bounds are inclusive; a count outside them stores nothing and returns false.
		if( (Constants.MIN_HISTORY_COUNT <= count) && (Constants.MAX_HISTORY_COUNT >= count) ){
			DatabaseAccess.updateHistoryMaxCount(context, count);
			result = true;
		}
		
		return result;
	}
	
	public static int getSearchHistoryMaxCount(Context context){
		int result = Utils.getHistoryMaxCount(context);
		
		Log.v(TAG, "getSearchHistoryMaxCount : result " + result );
		
		return result;
	}
	
	public static boolean setLitViewFontSize(Context context , int size){

		Log.d(TAG, "setLitViewFontSize : size " + size );

		boolean result = false;
		
		// Same inclusive check as the history count, using the font size bounds; an out-of-range
		// size is not stored.
		if( (Constants.MIN_LISTVIEW_FONTSIZE <= size) && (Constants.MAX_LISTVIEW_FONTSIZE >= size)){
			
			DatabaseAccess.updateListViewFontSize(context, size);
			result = true;
		}
		
		return result;
	}
	
	public static int getLitViewFontSize(Context context){
		int result = Utils.getLitViewFontSize(context);
		
		Log.v(TAG, "getLitViewFontSize : result " + result );
		
		return result;
	}
	
	public static void allHistoryDelete(Context context, int appWidgetId){
		Log.d(TAG, "allHistoryDelete : ");
		
		allHistoryDelete(context, appWidgetId, "");
	}
	
	public static void allHistoryDelete(Context context, int appWidgetId, String packageName){
		Log.d(TAG, "allHistoryDelete : ");
		
		DatabaseAccess.deleteSearchHistoryAll(context, appWidgetId, packageName);
	}
	
	public static int getSearchHistoryCount(Context context, int appWidgetId){

		// The overloads without a package name all delegate with an empty string.
		int result = getSearchHistoryCount(context, appWidgetId, "");
		
		Log.v(TAG, "getSearchHistoryCount(static1) : result " + result);
		
		return result;
	}
	
	public static int getSearchHistoryCount(Context context, int appWidgetId, String packageName){

		int result = DatabaseAccess.getSearchHistoryCount(context, appWidgetId, packageName);
		
		Log.v(TAG, "getSearchHistoryCount(static2) : result " + result);
		
		return result;
	}

	public static boolean historyMigration(Context context, int appWidgetId){
		Log.d(TAG, "historyMigration : ");

		boolean result = historyMigration(context, appWidgetId,"");
		
		return result;
	}

	public static boolean historyMigration(Context context, int appWidgetId, String packageName){
		Log.d(TAG, "historyMigration : ");

		// Returns whatever HistoryMigration reports.
		boolean result = HistoryMigration.migration(context, appWidgetId,packageName);
		
		return result;
	}
	
	/**
	 * Static, so it holds no reference to a SearchLibrary instance; codes outside the listed ones
	 * are ignored.
	 */
	private static final class CallbackHandler extends Handler{
		private static final String TAG = "CallbackHandler";

		private CallbackHandler(Looper loop) {
			super(loop);
		}

		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "handleMessage : msg is " + msg );
	    	
			switch ( msg.what ) {
			case ACTIVITY_FINISH:
			case ERROR_IMAGEINFO_NO_DATA:
			case ERROR_NONE_SET_SERARCHINFO:
			case ERROR_NONE_SET_LISTVIEW:
			case ERROR_VOICE_RESULT:
				mCallback.onCallback(msg.what);
				break;
			case LITVIEW_SEARCH:
			case LITVIEW_VOICE:
			case LITVIEW_SUGGEST:
				mCallback.onListViewStatus(msg.what);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Implemented by the host and registered through setCallback; both methods are called on the
	 * main thread.
	 */
	public interface SearchLibraryCallback{

		abstract void onCallback(int callbackType);

		abstract void onListViewStatus(int listViewStatus);
	}
}
