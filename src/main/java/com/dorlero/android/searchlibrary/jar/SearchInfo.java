/*
 * Base URL and ref pair that Browser builds search addresses from.
 */
package com.dorlero.android.searchlibrary.jar;

public class SearchInfo {
	
	public String mUrl = null;
	public String mRef = null;

	public SearchInfo(String url, String ref){
		mUrl = url;
		mRef = ref;
	}
}
