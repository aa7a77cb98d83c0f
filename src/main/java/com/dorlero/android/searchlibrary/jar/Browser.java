/*
 * Builds a search address by appending a ref value and a URL-encoded keyword to a stored base URL,
 * then opens it with an ACTION_VIEW intent. setSearchInfo must run first; until both values are
 * set, startBrowser(String) opens nothing and returns false.
 */
package com.dorlero.android.searchlibrary.jar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorlero.android.searchlibrary.jar.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Browser {

	private String TAG = "Browser";

	private String mUrl = null;
	
	private String mRef = null;

	private Context mContext;
	
	public Browser(Context context){
		Log.d(TAG, "Browser : ");

		mContext = context;
	}

	public void setSearchInfo(SearchInfo searchInfo){
		Log.d(TAG, "setSearchInfo : ");

		mUrl = searchInfo.mUrl;
		mRef = searchInfo.mRef;
	}
	
	public boolean startBrowser(String word){
		
		boolean result = false;
		
		if((mRef != null) && (mUrl != null)){
			
			String accessUrl = setAccessUrl(word);
			startBrowser(Uri.parse(accessUrl));
			
			// True means an intent was sent, not that any app handled it.
			result = true;		
		}
		return result;
	}
	
	private String setAccessUrl(String word){
		Log.d(TAG, "setAccessUrl : word is " + word);
		
		String encoderWord = null;
		
		try {
			encoderWord = URLEncoder.encode(word,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "setAccessUrl : UnsupportedEncodingException is " + e);
			// On an encoding failure the raw word is used unencoded.
			encoderWord = word;
		}
		
		// The base is joined with no separator, so it must already end in one; base "s?", ref "r"
		// and word "a b" give "s?ref=r&Keywords=a+b".
		String accessUrl = new StringBuilder(mUrl)
		.append("ref=")
		.append(mRef)
		.append("&").append("Keywords=")
		.append(encoderWord)
		.toString();

		return accessUrl;
	}

	public void startBrowser(Uri uri){
		Log.d(TAG, "startBrowser : uri is " + uri.toString());
		
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Starting an activity from a non-activity context, such as the application context passed
		// in by SearchLibrary, needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

}
