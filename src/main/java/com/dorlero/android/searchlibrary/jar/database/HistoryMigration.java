/*
 * Moves search history from an older database file into the current history table, then removes
 * the old file. It first opens the old file read-write without the create flag, which throws when
 * the file is missing and ends the method through the catch block. When the file exists, it reads
 * the old history table newest first and takes up to the configured limit. It hands each word to
 * DatabaseAccess.registeSearchHistory with descending timestamps, then drops the table and deletes
 * the file. Cursor, database and helper are closed in finally.
 */
package com.dorlero.android.searchlibrary.jar.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlero.android.searchlibrary.jar.util.Constants;
import com.dorlero.android.searchlibrary.jar.util.Log;
import com.dorlero.android.searchlibrary.jar.util.Utils;

import java.io.File;

/**
 * HistoryMigrationクラスです
 */
public class HistoryMigration {

	/** TAG log.用タッグ */
	private static final String TAG = "HistoryMigration";

	/**
	 * データベース名
	 */
	private static final String DATABASE_NAME = "searchhistory.db";

	/**
	 * データベースのバージョン
	 */
	private static final int DATABASE_VERSION = 1;

	/** AssetManager */
	private AssetManager mAssetManager = null;

	/**
	 * 履歴情報を移行する
	 * @param context コンテキスト情報
	 * @param widgetId ランチャーウィジェットのID
	 * @param packagename ホストアプリケーションのパッケージ名
	 * @return 常にfalse
	 */
	public static boolean migration(Context context, int widgetId, String packagename) {

		Log.d(TAG, "migration : ");

		DatabaseMigrationHelper helper = null;
		SQLiteDatabase database = null;
		Cursor cursor = null;

		boolean isOk = false;
		try {
			//データベースの有無を確認
			String path = context.getDatabasePath(DATABASE_NAME).getPath();
			// This open serves only as an existence check; a missing file raises SQLiteException,
			// which is caught below, so nothing is migrated or deleted.
			database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

			if(database != null){
				database.close();
				database = null;
			}

			//履歴情報の移行を試みる
			helper = new DatabaseMigrationHelper(context);
			// The helper's onCreate and onUpgrade do nothing, so the existing file is opened as it
			// is, without any schema changes.
			database = helper.getWritableDatabase();
			// If the old file has no history table, this query throws SQLiteException and the file
			// is kept.
			cursor = database.query("history", null, null, null, null, null, "datetime DESC");

			if(cursor != null && cursor.getCount() > 0){

				int historyMaxCount = Constants.DEFAULT_HISTORY_COUNT;

				//コンフィグ情報取得
				TableConfigInfo table = DatabaseAccess.getConfig(context);
				if(table != null){
					historyMaxCount = table.mHistoryMaxCount;
				}

				int count = cursor.getCount();
				if(count > historyMaxCount){
					count = historyMaxCount;
				}

				cursor.moveToFirst();

				//現在時間の秒を取得
				int time = Utils.getCurrentTimeSec();

				for(int i=0;i<count;i++){
					// Subtracting i keeps the old order: with a current time of 1000 and three
					// rows, the words get 1000, 999 and 998; a word already present in the new
					// table has its time updated instead of being added again.
					DatabaseAccess.registeSearchHistory(context, widgetId, packagename, cursor.getString(cursor.getColumnIndex("searchword")), time - i);
					cursor.moveToNext();
				}

				//historyテーブル削除
				database.execSQL("drop table history;");
			}

			//データベースファイルの削除
			File oldDatabase = new File(path);
			if(oldDatabase.exists()){
				oldDatabase.delete();
			}

		} catch (SQLiteException exception) {
			// Only SQLiteException is caught; any other exception reaches the caller after finally
			// has closed the resources.
			Log.v(TAG, "migration " + exception);
		}finally{

			if(cursor != null){
				cursor.close();
				cursor = null;
			}

			if(database != null){
				database.close();
				database = null;
			}

			if(helper != null){
				helper.close();
				helper = null;
			}
		}

		return isOk;
	}

	/**
	 * データベースHelper
	 */
	private static class DatabaseMigrationHelper extends SQLiteOpenHelper {

		public DatabaseMigrationHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			Log.d(TAG,"DatabaseMigrationHelper : " + "DatabaseMigrationHelper ");
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			//何もしない
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			//何もしない
		}
	}
}
