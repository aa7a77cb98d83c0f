/*
 * Japanese texts for clearing all history, deleting one entry, and the yes, no, cancel and clear
 * buttons, covering every key the English set has; StringHashMap returns them for ja-JP.
 */
package com.dorlero.android.searchlibrary.jar.util;

/**
 * 日本語共通
 */
public class StringJapanese {

	/** ListView 全件DELETE */
	public static final String ALL_DLELTE_TITLE = "検索履歴全件削除";
	public static final String ALL_DLELTE_MSG   = "検索履歴を全てクリアしますか。";
	
	/** History DELETE */
	public static final String HISTORY_DLELTE_MSG = "履歴を削除しますか。";
	
	/** DIALOG */
	public static final String DIALOG_YES        = "YES";
	public static final String DIALOG_NO         = "NO";
	public static final String DIALOG_CANCEL     = "キャンセル";
	public static final String DIALOG_ALL_DELETE = "全件削除";
	
}
