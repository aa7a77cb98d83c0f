/*
 * Keeps a search history per widget and package, plus a one-row settings table, in the SQLite
 * database that DatabaseHelper opens. Every method is static and synchronized on the class, so
 * calls run one at a time. Each call creates its own helper and connection, then closes the cursor
 * and connection in finally, so nothing stays open between calls. Recording a word either
 * refreshes the time of a stored row or inserts a new row and trims the group to the limit from
 * getConfig, with Constants.DEFAULT_HISTORY_COUNT as the fallback. Reading the history applies the
 * same cap. Caught exceptions are logged and turn into null, 0, false or no change, never a
 * rethrow.
 */
package com.dorlero.android.searchlibrary.jar.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorlero.android.searchlibrary.jar.util.Constants;
import com.dorlero.android.searchlibrary.jar.util.Log;
import com.dorlero.android.searchlibrary.jar.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseAccessクラスです
 */
public class DatabaseAccess {

	/** TAG log.用タッグ */
	private static final String TAG = "DatabaseAccess";

	/**
	 * 検索単語を登録
	 * @param context コンテキスト情報
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ名
	 * @param word 検索単語
	 * @param dataTime 記録日時(UNIX時刻のみ)
	 */
	public synchronized static void registeSearchHistory(Context context, int widgetId, String packagename, String word, int dataTime) {

		Log.d(TAG, "registeSearchHistory : widgetId[" + widgetId + "] word[" + word + "]");

		// Locals start as null so the finally block can tell which resources were opened before a
		// failure part way through the try.
		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ContentValues values = new ContentValues();

		try {
			// A new helper and connection are made on every call and closed in finally, so no
			// database handle is shared between calls.
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();


			//widget_id,search_wordに合うデータを取得
			cursor = database.query("tbl_search_history", Constants.COLUMN_SEARCH_HISTORY.clone(), "widget_id = ? AND package_name = ? AND search_word = ?", new String[]{String.valueOf(widgetId), packagename, word}, null, null, null);

			// A dataTime of 0 means the current time in seconds; the migration passes explicit,
			// descending times instead.
			if(dataTime == 0){
				dataTime = Utils.getCurrentTimeSec();
			}
			
			// date_time is put before the branch so both paths write it; on the update path it is
			// the only column, so searching a stored word again moves it back to the top of the
			// newest-first order.
			values.put("date_time", dataTime);
			Log.v(TAG, "registeSearchHistory : dataTime[" + dataTime + "]");
			// No match on widget, package and word means the word is new and gets a row; a match
			// means only its time changes, so the same word is not stored twice through this
			// method.
			if(cursor.getCount() == 0){

				//登録処理
				values.put("widget_id", widgetId);
				values.put("package_name", packagename);
				values.put("search_word", word);
				database.insert("tbl_search_history", null, values);

				// The lookup cursor is closed here because the variable is reused for the count
				// query below, and finally closes only the last cursor assigned.
				cursor.close();

				// The limit used for pruning defaults to the constant unless a config row exists.
				int historyMaxCount = Constants.DEFAULT_HISTORY_COUNT;

				//コンフィグ情報取得
				TableConfigInfo table = getConfig(context);
				// getConfig is synchronized on the same class; Java monitors are reentrant, so the
				// nested call proceeds, and it opens and closes its own connection; null (no
				// config row or a read failure) keeps the default.
				if(table != null){
					historyMaxCount = table.mHistoryMaxCount;
				}

				//件数をチェック
				cursor = database.query("tbl_search_history", Constants.COLUMN_SEARCH_HISTORY.clone(), "widget_id = ? AND package_name = ?", new String[]{String.valueOf(widgetId), packagename}, null, null, "date_time DESC, _id DESC");
				// Pruning runs only after an insert, since an update never adds rows. With a limit
				// of 5 and 7 rows sorted newest first, position 5 is the sixth newest and it and
				// every row after it in that order are deleted.
				if(historyMaxCount < cursor.getCount()){

					//最終登録日時を取得
					cursor.moveToPosition(historyMaxCount);
					// Rows of that same second are told apart by _id, the later insert counting as newer.
					int lastDateTime = cursor.getInt(cursor.getColumnIndex("date_time"));
					// The delete condition matches the "date_time DESC, _id DESC" order exactly:
					// with a limit of 2 and rows (50,id9),(40,id8),(40,id3),(30,id5), position 2
					// is (40,id3), so date_time < 40 or (date_time = 40 and _id <= 3) removes the
					// last two rows and keeps the first two.
					int lastId = cursor.getInt(cursor.getColumnIndex("_id"));

					//削除処理
					database.delete("tbl_search_history", "widget_id = ? AND package_name = ? AND (date_time < ? OR (date_time = ? AND _id <= ?))", new String[]{String.valueOf(widgetId), packagename, String.valueOf(lastDateTime), String.valueOf(lastDateTime), String.valueOf(lastId)});
				}

			}else {

				//更新処理
				database.update("tbl_search_history", values, "widget_id = ? AND package_name = ? AND search_word = ? ", new String[]{String.valueOf(widgetId), packagename, word});
			}

		} catch (Exception e) {
			// The caller gets no signal, so it cannot tell whether the word was inserted, updated
			// or pruned.
			Log.e(TAG, "registeSearchHistory : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(values != null){
				values.clear();
				values = null;
			}

			// Closes whichever cursor is current: the count query after an insert, otherwise the
			// lookup query.
			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}
	}

	/**
	 * 検索履歴を取得
	 * @param context コンテキスト情報
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ
	 * @return index0から最新順の検索履歴情報(null:0件)
	 */
	public synchronized static List<TableSearchList> getSearchHistory(Context context, int widgetId, String packagename){

		Log.d(TAG, "getSearchHistory : ");

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		// Stays null when there are no rows or an exception is thrown, so callers must check for
		// null; an empty list comes back only when the configured limit is 0.
		List<TableSearchList> list = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//該当するウィジェットIDのデータを取得
			cursor = database.query("tbl_search_history", Constants.COLUMN_SEARCH_HISTORY.clone(), "widget_id = ? AND package_name = ?", new String[]{String.valueOf(widgetId), packagename}, null, null, "date_time DESC");
			// Rows are ordered by date_time alone, so rows from the same second have no fixed
			// order here, unlike the _id tie-break used when pruning.
			if(cursor != null && cursor.getCount() > 0){

				//保持可能数制限分の値を取得
				int historyMaxCount = Constants.DEFAULT_HISTORY_COUNT;

				//コンフィグ情報取得
				TableConfigInfo table = getConfig(context);
				if(table != null){
					//保持可能数制限分の値を取得
					historyMaxCount = table.mHistoryMaxCount;
				}
				
				// Rows beyond the limit can exist if the limit was lowered after they were stored;
				// they are skipped here, not deleted: with 8 rows and a limit of 5 the list holds
				// the 5 newest.
				int count = cursor.getCount();
				if(count >= historyMaxCount){
					count = historyMaxCount;
				}
				list = new ArrayList<TableSearchList>(count);

				//リスト作成
				cursor.moveToFirst();
				// count never exceeds the cursor's row count, so the forward walk from the first
				// row never moves past the end inside the loop.
				for(int i=0;i<count;i++){

					int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
					String word = cursor.getString(cursor.getColumnIndex("search_word"));
					int dataTime = cursor.getInt(cursor.getColumnIndex("date_time"));
					TableSearchList historyTable = new TableSearchList(rowId, word, dataTime);
					list.add(historyTable);

					cursor.moveToNext();
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "getSearchHistory : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return list;
	}

	/**
	 * 検索履歴を削除
	 * @param context コンテキスト情報
	 * @param rowId データベースのID
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ名
	 * @return true:成功、false:失敗
	 */
	public synchronized static boolean deleteSearchHistory(Context context, int rowId, int widgetId, String packagename) {

		Log.d(TAG, "deleteSearchHistory : rowId[" + rowId + "] widgetId[" + widgetId + "]");

		// isOk turns false only on an exception; the number of deleted rows is not checked, so an
		// id that matches nothing still returns true, and a row id belonging to another widget or
		// package is not removed.
		boolean isOk = true;
		DatabaseHelper helper = null;
		SQLiteDatabase database = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//検索履歴の削除
			database.delete("tbl_search_history", "_id = ? AND widget_id = ? AND package_name = ?", new String[]{String.valueOf(rowId), String.valueOf(widgetId), packagename});

		} catch (Exception e) {
			Log.e(TAG, "deleteSearchHistory : " + "Exception is " + e.getLocalizedMessage());
			isOk = false;
		} finally {

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return isOk;
	}

	/**
	 * 検索履歴を全件削除
	 * @param context コンテキスト情報
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ名
	 * @return true:成功、false:失敗
	 */
	public synchronized static boolean deleteSearchHistoryAll(Context context, int widgetId, String packagename){

		Log.d(TAG, "deleteSearchHistoryAll : widgetId is " + widgetId);

		// Every history row for this widget and package is removed in one delete; the config table
		// is untouched, and true is returned unless an exception is thrown.
		boolean isOk = true;
		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//検索履歴の削除
			database.delete("tbl_search_history", "widget_id = ? AND package_name = ?", new String[]{String.valueOf(widgetId), packagename});

		} catch (Exception e) {
			Log.e(TAG, "deleteSearchHistoryAll : " + "Exception is " + e.getLocalizedMessage());
			isOk = false;
		} finally {

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return isOk;
	}

	/**
	 * 検索履歴の件数を取得
	 * @param context コンテキスト情報
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ名
	 * @return 0：0件、0以上：件数
	 */
	public synchronized static int getSearchHistoryCount(Context context, int widgetId, String packagename){

		// The count comes from fetching the matching rows and reading getCount; it stays 0 on an
		// exception, the same as for an empty history.
		int count = 0;
		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//検索履歴の件数取得
			cursor = database.query("tbl_search_history", Constants.COLUMN_SEARCH_HISTORY.clone(), "widget_id = ? AND package_name = ?", new String[]{String.valueOf(widgetId), packagename}, null, null, null);
			if(cursor != null){
				count = cursor.getCount();
			}

		} catch (Exception e) {
			Log.e(TAG, "getSearchHistoryCount : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return count;
	}

	/**
	 * コンフィグ情報を取得
	 * @param context コンテキスト情報
	 * @return コンフィグ情報(null:取得失敗)
	 */
	public synchronized static TableConfigInfo getConfig(Context context){

		// Stays null when the config table is empty or the read fails; the history methods then
		// fall back to Constants.DEFAULT_HISTORY_COUNT.
		TableConfigInfo table = null;
		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			cursor = database.query("tbl_config_info", Constants.COLUMN_CONFIG_INFO.clone(), null, null, null, null, null);
			// Only the first row is read, matching the writers below, which update only the row
			// whose _id is 1.
			if(cursor != null && cursor.getCount() > 0){

				//1件目取得のみ可
				cursor.moveToFirst();

				//コンフィグ情報設定
				int suggest = cursor.getInt(cursor.getColumnIndex("suggest"));
				int historyMaxCount = cursor.getInt(cursor.getColumnIndex("history_max_count"));
				int listViewFontSize = cursor.getInt(cursor.getColumnIndex("listview_font_size"));

				table = new TableConfigInfo(suggest, historyMaxCount, listViewFontSize);
			}


		} catch (Exception e) {
			Log.e(TAG, "getSearchHistory : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return table;
	}

	/**
	 * コンフィグ情報を更新
	 * @param context コンテキスト情報
	 * @param table コンフィグ情報
	 */
	public synchronized static void updateConfig(Context context, TableConfigInfo table) {

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ContentValues values = new ContentValues();

		// A null table fails on the first put, lands in the catch block and leaves the database
		// unchanged.
		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();
			
			//更新
			values.put("suggest", table.mSuggest);
			values.put("history_max_count", table.mHistoryMaxCount);
			values.put("listview_font_size", table.mListViewFontSize);
			cursor = database.query("tbl_config_info", Constants.COLUMN_CONFIG_INFO.clone(), null, null, null, null, null);
			// An empty config table gets a new row with all three values; otherwise only the row
			// whose _id is 1 is updated.
			if(cursor == null || cursor.getCount() <= 0){
				database.insert("tbl_config_info", null, values);
			}else{
				database.update("tbl_config_info", values, "_id = ?", new String[]{"1"});
			}

		} catch (Exception e) {
			Log.e(TAG, "updateConfig : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(values != null){
				values.clear();
				values = null;
			}

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}	
	}
	
	/**
	 * サジェスト設定を行う
	 * @param context コンテキスト情報
	 * @param suggest サジェスト設定
	 */
	public synchronized static void updateSuggest(Context context, int suggest){

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ContentValues values = new ContentValues();

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//更新
			values.put("suggest", suggest);
			cursor = database.query("tbl_config_info", Constants.COLUMN_CONFIG_INFO.clone(), null, null, null, null, null);
			if(cursor == null || cursor.getCount() <= 0){
				// On insert, only the suggest column is given; the other columns take whatever the
				// table defines for them.
				database.insert("tbl_config_info", null, values);
			}else{
				database.update("tbl_config_info", values, "_id = ?", new String[]{"1"});
			}

		} catch (Exception e) {
			Log.e(TAG, "updateSuggest : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(values != null){
				values.clear();
				values = null;
			}

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}
	}

	/**
	 * 履歴の最大保持数の設定を行う
	 * @param context コンテキスト情報
	 * @param maxCount 最大保持数
	 */
	public synchronized static void updateHistoryMaxCount(Context context, int maxCount){

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ContentValues values = new ContentValues();

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//更新
			values.put("history_max_count", maxCount);
			// Changing the limit does not trim stored rows here: the next new word recorded by
			// registeSearchHistory prunes to the new limit, and getSearchHistory caps what it
			// reads in the meantime.
			cursor = database.query("tbl_config_info", Constants.COLUMN_CONFIG_INFO.clone(), null, null, null, null, null);
			if(cursor == null || cursor.getCount() <= 0){
				database.insert("tbl_config_info", null, values);
			}else{
				database.update("tbl_config_info", values, "_id = ?", new String[]{"1"});
			}

		} catch (Exception e) {
			Log.e(TAG, "updateHistoryMaxCount : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(values != null){
				values.clear();
				values = null;
			}

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}
	}

	/**
	 * ListViewのフォントサイズを設定
	 * @param context コンテキスト情報
	 * @param fontSize フォントサイズ
	 */
	public synchronized static void updateListViewFontSize(Context context, int fontSize){

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;
		ContentValues values = new ContentValues();

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			//更新
			values.put("listview_font_size", fontSize);
			// Follows the same insert-or-update pattern as the other setting writers, touching
			// only the font size column.
			cursor = database.query("tbl_config_info", Constants.COLUMN_CONFIG_INFO.clone(), null, null, null, null, null);
			if(cursor == null || cursor.getCount() <= 0){
				database.insert("tbl_config_info", null, values);
			}else{
				database.update("tbl_config_info", values, "_id = ?", new String[]{"1"});
			}

		} catch (Exception e) {
			Log.e(TAG, "updateListViewFontSize : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(values != null){
				values.clear();
				values = null;
			}

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}
	}

	/**
	 * ListViewに使用する画像を取得
	 * @param context コンテキスト情報
	 * @return 画像情報
	 */
	public synchronized static TableListviewImage getLitviewImage(Context context){
		// Stays null when the image table is empty or the read fails.
		TableListviewImage table = null;

		DatabaseHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			helper = new DatabaseHelper(context);
			database = helper.getReadableDatabase();

			cursor = database.query("tbl_listview_image", Constants.COLUMN_LISTVIEW_IMAGE.clone(), null, null, null, null, null);
			// Only the first row is used; the two blobs are passed as read into the returned
			// object.
			if(cursor != null && cursor.getCount() > 0){

				//1件目取得のみ可
				cursor.moveToFirst();

				//画像情報設定
				byte[] delete = cursor.getBlob(cursor.getColumnIndex("delete_image"));
				byte[] edit = cursor.getBlob(cursor.getColumnIndex("edit_image"));
				
				table = new TableListviewImage(delete, edit);
			}


		} catch (Exception e) {
			Log.e(TAG, "getLitviewImage : " + "Exception is " + e.getLocalizedMessage());
		} finally {

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			helper = null;
		}

		return table;
	}
}
