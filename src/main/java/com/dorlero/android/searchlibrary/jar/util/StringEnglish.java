/*
 * English texts for clearing all history, deleting one entry, and the yes, no, cancel and clear
 * buttons; StringHashMap falls back to them for any other locale and for keys a locale lacks.
 */
package com.dorlero.android.searchlibrary.jar.util;

/**
 * 英語共通
 */
public class StringEnglish {

	/** ListView DELETE */
	public static final String ALL_DLELTE_TITLE = "Clear History";
	public static final String ALL_DLELTE_MSG   = "All clear from search history?";
	
	/** History DELETE */
	public static final String HISTORY_DLELTE_MSG = "Remove from search history?";
	
	/** DIALOG */
	public static final String DIALOG_YES        = "Yes";
	public static final String DIALOG_NO         = "No";
	public static final String DIALOG_CANCEL     = "Cancel";
	public static final String DIALOG_ALL_DELETE = "Clear History";
}
