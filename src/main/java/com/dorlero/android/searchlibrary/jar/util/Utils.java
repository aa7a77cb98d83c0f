/*
 * Helpers for the library: the current time in seconds, parsing of a suggest response into search
 * list entries, and reads of the stored config for suggest mode, history maximum and list font
 * size. Each config reader calls DatabaseAccess.getConfig itself and returns a default when that
 * yields null.
 */
package com.dorlero.android.searchlibrary.jar.util;

import android.content.Context;

import com.dorlero.android.searchlibrary.jar.database.DatabaseAccess;
import com.dorlero.android.searchlibrary.jar.database.TableConfigInfo;
import com.dorlero.android.searchlibrary.jar.database.TableSearchList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ライブラリーとして通用しそうな処理
 */
public class Utils {

	private static final String TAG = "Utils";

	public static int getCurrentTimeSec() {
		// Integer division drops the milliseconds; the int cast keeps the value only while it
		// stays below 2^31 seconds.
		long current = System.currentTimeMillis() / 1000;	// msec -> sec
		return (int) current;
	}

	/**
	 * JSONをデータ構造に変換
	 * @param json_string 対象文字列
	 * @return データ構造
	 */
	public static List<TableSearchList> convertJsonToSearchList(String json_string) {
		Log.d(TAG, "convertJsonToSearchList : json is " + json_string);
		List<TableSearchList> search_list = null;
		try {
			JSONArray root = new JSONArray(json_string);
			// The response must be an array whose element at index 1 is the array of words; e.g.
			// ["ab",["abc","abd"]] yields two entries, each with -1 in its other two fields.
			JSONArray json_array = root.getJSONArray(1);
			if (json_array != null) {
				int loop = -1;
				int count = json_array.length();
				search_list = new ArrayList<TableSearchList>(count);
				while (++loop < count) {
					String word = json_array.get(loop).toString();
					Log.v(TAG, "convertJsonToSearchList : word " + word);
					TableSearchList search = new TableSearchList(-1, word, -1);
					search_list.add(search);
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "convertJsonToSearchList : JSONException is " + e);
		}
		// Null when parsing fails, including when index 1 is absent or is not an array, so callers
		// must handle null.
		return search_list;
	}

	
	public static boolean getSuggestMode(Context context) {
		boolean suggest = true;
		TableConfigInfo config = DatabaseAccess.getConfig(context);
		if (config != null) {
			// Only a stored 0 turns suggestions off; any other value, or no config row, leaves
			// them on.
			if (config.mSuggest == 0) {
				suggest = false;
			}
		}
		return suggest;
	}
	
	
	public static int getHistoryMaxCount(Context context) {
		int history_count = Constants.DEFAULT_HISTORY_COUNT;
		TableConfigInfo config = DatabaseAccess.getConfig(context);
		if (config != null) {
			history_count = config.mHistoryMaxCount;
		}
		return history_count;
	}
	
	
	public static int getLitViewFontSize(Context context) {
		int font_size = Constants.DEFAULT_LISTVIEW_FONTSIZE;
		TableConfigInfo config = DatabaseAccess.getConfig(context);
		if (config != null) {
			font_size = config.mListViewFontSize;
		}
		return font_size;
	}
}
