/*
 * Traditional Chinese yes, no and history-delete texts, which StringHashMap returns for both zh-TW
 * and zh-HK.
 */
package com.dorlero.android.searchlibrary.jar.util;

/**
 * 繁体中国語共通
 */
public class StringTraditionalChinese {

	/** History DELETE */
	public static final String HISTORY_DLELTE_MSG = "從搜尋記錄中移除";
	
	/** DIALOG */
	public static final String DIALOG_YES = "是";
	public static final String DIALOG_NO  = "否";
	
}
