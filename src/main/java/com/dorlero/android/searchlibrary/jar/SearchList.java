package com.dorlero.android.searchlibrary.jar;

/**
 * One row of the list: a history word (mRowId is its database id), or a voice or suggest word
 * (mRowId -1, no delete icon). mColumn is the row's position in the list.
 */
public class SearchList {

	public String mWord = null;
	public int mRowId = -1;
	public int mColumn = 0;

	/**
	 * Callers pass the list's size before adding, so column equals the row's index.
	 */
	public SearchList(String word, int rowId, int column){
		mWord = word;
		mRowId = rowId;
		mColumn = column;
	}
}
