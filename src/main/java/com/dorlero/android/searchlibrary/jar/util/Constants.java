/*
 * Shared constants for the search library: the suggest request parts and timeouts, the voice
 * request code, database table and column names, bounds for history size and list font size, trim
 * patterns, and the keys for localized dialog texts.
 */
package com.dorlero.android.searchlibrary.jar.util;

public class Constants {

	/* 開発中 : true */
	/* 製品　 : false */
	public static final boolean DEBUG_LOG = false;
	
	public static final String CHARACTER_CODE = "UTF-8";

	// Suggest
	public static final String SUGGEST_URL_MAIN = "http://www.google.com/complete/search?hl=";
	/**
	 * SUGGEST_URL_MAIN ends in hl= and this part ends in q=, so the language code goes between the
	 * two and the query text goes last.
	 */
	public static final String SUGGEST_URL_SUB  = "&client=android&ie=utf-8&oe=utf-8&q=";
	public static final int SUGGEST_CONNECT_TIMEOUT  = 3000;	// msec
	public static final int SUGGEST_RESPONSE_TIMEOUT = 2000;	// msec
	
	// Handler th_msg type
	public static final int HANDLER_MSG_SUGGEST = 1;
	
	// 音声入力のRequestコード
	public static final int REQUEST_CODE_VOICE = 2014;
	
	// テーブル名
	public static final String TABLE_SEARCH_HISTORY = "tbl_search_history";
	public static final String TABLE_CONFIG_INFO    = "tbl_config_info";
	public static final String TABLE_LISTVIEW_IMAGE = "tbl_listview_image";
	
	// カラム データーベース検索履歴
	public static final String[] COLUMN_SEARCH_HISTORY = {
		"_id",
		"widget_id",
		"package_name",
		"search_word",
		"date_time"
	};
	
	// config情報のカラム
	public static final String[] COLUMN_CONFIG_INFO = {
		"_id",
		"suggest",
		"history_max_count",
		"listview_font_size"
	};
	
	// ListViewのアイテム内にある画像のカラム
	public static final String[] COLUMN_LISTVIEW_IMAGE = {
		"_id",
		"delete_image",
		"edit_image"
	};
	
	
	// 履歴の保存数
	public static final int DEFAULT_HISTORY_COUNT = 5;
	/**
	 * Utils.getHistoryMaxCount returns DEFAULT_HISTORY_COUNT only when no config row is found.
	 */
	public static final int MIN_HISTORY_COUNT     = 0;
	public static final int MAX_HISTORY_COUNT     = 100;
	
	// ListViewのフォントサイズ
	public static final int DEFAULT_LISTVIEW_FONTSIZE = 20;
	public static final int MIN_LISTVIEW_FONTSIZE = 1;
	public static final int MAX_LISTVIEW_FONTSIZE = 48;
	
	// 先頭末尾にあるスペースを除去して無条件でtrimまくる
	public static final String TWO_BYTE_CHARACTER_TRIM  = "^[\\s　]*";
	public static final String TWO_BYTE_CHARACTER_TRIM2 = "[\\s　]*$";
	
	// 履歴テーブルのインタラクション
	public static final String IMAGEVIEW_TAG_EDIT   = "edit";
	public static final String IMAGEVIEW_TAG_DELETE = "delete";
	
	// ダイアログ文字列 キー
	public static final String KEY_ALL_DLELTE_TITLE  = "all_delete_title";
	/**
	 * These keys select texts in StringHashMap; only dialog_yes, dialog_no and history_delete_msg
	 * have a text in every locale map there.
	 */
	public static final String KEY_ALL_DLELTE_MSG    = "all_delete_msg";
	public static final String KEY_DIALOG_YES        = "dialog_yes";
	public static final String KEY_DIALOG_NO         = "dialog_no";
	public static final String KEY_DIALOG_CANCEL     = "dialog_cancel";
	public static final String KEY_DIALOG_ALL_DELETE = "dialog_all_delete";
	public static final String KEY_HISTORY_DLELTE_MSG = "history_delete_msg";
	
}
