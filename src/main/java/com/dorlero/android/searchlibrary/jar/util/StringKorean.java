/*
 * Korean yes, no and history-delete dialog texts, returned by StringHashMap for the ko-KR locale.
 */
package com.dorlero.android.searchlibrary.jar.util;

/**
 * 韓国語共通
 */
public class StringKorean {
	
	/** History DELETE */
	public static final String HISTORY_DLELTE_MSG = "검색기록에서 삭제";
	
	/** DIALOG */
	public static final String DIALOG_YES = "예";
	public static final String DIALOG_NO  = "아니요";
	
}
