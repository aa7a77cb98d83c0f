/*
 * Looks up a dialog text by key for the device's default locale. Five static maps, built once when
 * the class loads, hold the English texts and four locale sets. getStringData picks the map
 * matching the language-country pair and falls back to the English map when the locale has no map
 * or lacks the key. The English and Japanese maps carry all seven keys; the other three maps carry
 * only yes, no and the history-delete message.
 */
package com.dorlero.android.searchlibrary.jar.util;

import java.util.HashMap;
import java.util.Locale;

public class StringHashMap {
	
	private static final String TAG = "StringHashMap";
	
	/**
	 * Initialized in declaration order during class loading; each initializer reads only
	 * compile-time constants, so that order has no effect.
	 */
	private static final HashMap<String, String> mStringHashMap = initialize();
	private static final HashMap<String, String> mJaJPStringHashMap = initializeJaJp();
	private static final HashMap<String, String> mZhTWStringHashMap = initializeZhTW();
	private static final HashMap<String, String> mZhCNStringHashMap = initializeZhCN();
	private static final HashMap<String, String> mKoKRStringHashMap = initializeKoKR();

	/**
	 * An instance method, though it reads only static maps.
	 */
	public String getStringData(String key) {

		Log.d(TAG, "getStringData : key " + key);
		
		String value = null;
		
		// Locale に設定された言語と国で判別する
		Locale local = Locale.getDefault();
		// The default locale is read on every call, so a change takes effect on the next lookup;
		// ja_JP gives "ja-JP", while a locale with no country gives e.g. "en-", which matches no
		// branch and ends in English.
		StringBuilder sb = new StringBuilder(local.getLanguage());
		sb.append('-');
		sb.append(local.getCountry());
		
		Log.v(TAG, "getStringData : hl.toString() " + sb.toString());
		
		if (sb.toString().equals("ja-JP")) {
			value = mJaJPStringHashMap.get(key);
		}
		else if (sb.toString().equals("zh-TW") || sb.toString().equals("zh-HK")) {
			value = mZhTWStringHashMap.get(key);
		}
		else if (sb.toString().equals("zh-CN")) {
			value = mZhCNStringHashMap.get(key);
		}
		else if (sb.toString().equals("ko-KR")) {
			value = mKoKRStringHashMap.get(key);
		}
		
		// 該当言語に文字列がなければ英語
		if (value == null) {
			value = mStringHashMap.get(key);
		}
		
		// Null only when the English map lacks the key too, as for an unknown key.
		return value;
	}

	private static HashMap<String, String> initialize(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constants.KEY_ALL_DLELTE_TITLE,   StringEnglish.ALL_DLELTE_TITLE);
		map.put(Constants.KEY_ALL_DLELTE_MSG,     StringEnglish.ALL_DLELTE_MSG);
		map.put(Constants.KEY_DIALOG_YES,         StringEnglish.DIALOG_YES);
		map.put(Constants.KEY_DIALOG_NO,          StringEnglish.DIALOG_NO);
		map.put(Constants.KEY_DIALOG_CANCEL,      StringEnglish.DIALOG_CANCEL);
		map.put(Constants.KEY_DIALOG_ALL_DELETE,  StringEnglish.DIALOG_ALL_DELETE);
		map.put(Constants.KEY_HISTORY_DLELTE_MSG, StringEnglish.HISTORY_DLELTE_MSG);
		return map;
	}

	private static HashMap<String, String> initializeJaJp() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constants.KEY_ALL_DLELTE_TITLE,   StringJapanese.ALL_DLELTE_TITLE);
		map.put(Constants.KEY_ALL_DLELTE_MSG,     StringJapanese.ALL_DLELTE_MSG);
		map.put(Constants.KEY_DIALOG_YES,         StringJapanese.DIALOG_YES);
		map.put(Constants.KEY_DIALOG_NO,          StringJapanese.DIALOG_NO);
		map.put(Constants.KEY_DIALOG_CANCEL,      StringJapanese.DIALOG_CANCEL);
		map.put(Constants.KEY_DIALOG_ALL_DELETE,  StringJapanese.DIALOG_ALL_DELETE);
		map.put(Constants.KEY_HISTORY_DLELTE_MSG, StringJapanese.HISTORY_DLELTE_MSG);
		return map;
	}

	private static HashMap<String, String> initializeZhTW() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constants.KEY_DIALOG_YES,         StringTraditionalChinese.DIALOG_YES);
		map.put(Constants.KEY_DIALOG_NO,          StringTraditionalChinese.DIALOG_NO);
		map.put(Constants.KEY_HISTORY_DLELTE_MSG, StringTraditionalChinese.HISTORY_DLELTE_MSG);
		return map;
	}

	private static HashMap<String, String> initializeZhCN() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constants.KEY_DIALOG_YES,         StringChinese.DIALOG_YES);
		map.put(Constants.KEY_DIALOG_NO,          StringChinese.DIALOG_NO);
		map.put(Constants.KEY_HISTORY_DLELTE_MSG, StringChinese.HISTORY_DLELTE_MSG);
		return map;
	}

	private static HashMap<String, String> initializeKoKR() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constants.KEY_DIALOG_YES,         StringKorean.DIALOG_YES);
		map.put(Constants.KEY_DIALOG_NO,          StringKorean.DIALOG_NO);
		map.put(Constants.KEY_HISTORY_DLELTE_MSG, StringKorean.HISTORY_DLELTE_MSG);
		return map;
	}
	
}
