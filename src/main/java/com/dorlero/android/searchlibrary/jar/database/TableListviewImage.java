package com.dorlero.android.searchlibrary.jar.database;

/**
 * ListViewの画像を格納するテーブルクラスです
 */
public class TableListviewImage {

	/** 削除マーク画像 */
	public byte mDelete[];

	/** 編集マーク画像 */
	public byte mEdit[];

	/**
	 * コンストラクタ
	 * @param delete 削除マーク画像
	 * @param edit 編集マーク画像
	 */
	public TableListviewImage(byte[] delete, byte[] edit){
		// The arrays are kept by reference, not copied.
		this.mDelete = delete;
		this.mEdit = edit;
	}
}
