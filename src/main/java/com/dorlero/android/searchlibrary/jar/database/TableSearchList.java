package com.dorlero.android.searchlibrary.jar.database;

/**
 * 検索候補リストを格納するテーブルクラスです
 */
public class TableSearchList {

	/** データベースID */
	public int mRowId;

	/** 検索単語 */
	public String mWord;

	/** 記録日時（UNIX時刻のみ） */
	public int mDateTime;

	/**
	 * コンストラクタ
	 * @param rowId データベースID
	 * @param word 検索単語
	 * @param dateTime 記録日時（UNIX時刻のみ）
	 */
	public TableSearchList(int rowId, String word, int dateTime){
		// mRowId is the _id used by deleteSearchHistory.
		this.mRowId = rowId;
		this.mWord = word;
		this.mDateTime = dateTime;
	}
}
