/*
 * Chinese yes, no and history-delete dialog texts that StringHashMap returns for the zh-CN locale.
 */
package com.dorlero.android.searchlibrary.jar.util;

/**
 * 中国語共通
 */
public class StringChinese {

	/** History DELETE */
	public static final String HISTORY_DLELTE_MSG = "从搜索记录中删除";
	
	/** DIALOG */
	public static final String DIALOG_YES = "是";
	public static final String DIALOG_NO  = "否";
	
}
