package com.dorlero.android.searchlibrary.jar.database;

/**
 * コンフィグ情報を格納するテーブルクラスです
 */
public class TableConfigInfo {

	/** サジェスト設定 */
	public int mSuggest;

	/** 検索履歴の保持件数 */
	public int mHistoryMaxCount;

	/** ListViewのフォントサイズ */
	public int mListViewFontSize;

	/**
	 * コンストラクタ
	 * @param suggest サジェスト設定
	 * @param maxCount 検索履歴の保持件数
	 * @param fontSize ListViewのフォントサイズ
	 */
	public TableConfigInfo(int suggest, int maxCount, int fontSize){
		// Values are stored as given; nothing checks range or sign.
		this.mSuggest = suggest;
		this.mHistoryMaxCount = maxCount;
		this.mListViewFontSize = fontSize;
	}
}
