/*
 * Deletes search-history rows from a BelvevoSearchHistory on a background thread. doInBackground
 * ignores its string parameters, runs deleteAll and always returns true, because SQL errors are
 * only logged. deleteAll and deleteId each open the database, do their work and close it again,
 * and a null database makes both do nothing.
 */
package cn.zg.graph.libs;

import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.belvevo.android.zuckswidget.search.jar.BelvevoSearchHistory;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Constant;

/**
 * 検索履歴を削除する非同期タスク
 */
public class ZSDeleteAsyncTask extends AsyncTask<String, Object, Boolean> {
	public static final String tag = "DeleteAsyncTask";
	BelvevoSearchHistory mDatabase;

	public ZSDeleteAsyncTask(BelvevoSearchHistory mDatabase) {
		this.mDatabase = mDatabase;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		deleteAll();
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	public void deleteId(int historyId) {
		if (mDatabase != null) {
			try {
				mDatabase.open();
				mDatabase.deleteId(historyId);
			} catch (SQLException exception) {
				Log.e("BelvevoSearch", "deleteId: SQLException [" + exception
						+ "]");
			}
			// Reached whether or not the delete threw SQLException, so the database is closed in
			// both cases.
			mDatabase.close();
		}
	}

	public void deleteAll() {
		if (mDatabase != null) {
			try {
				mDatabase.open();
				// The loop runs once per row in the cursor, deleting each row by its _id column;
				// deleteOverCount then runs with the library's maximum history count.
				Cursor cu = mDatabase.selectAll("1000");
				int len = cu.getCount();
				cu.moveToFirst();
				for (int i = 0; i < len; i++) {
					int _id = cu.getInt(cu.getColumnIndex("_id"));
					mDatabase.deleteId(_id);
					cu.moveToNext();
				}
				cu.close();
				mDatabase.deleteOverCount(Constant.SEARCH_HISTORY_MAX_COUNT);
			} catch (SQLException exception) {
				Log.e("BelvevoSearch", "deleteId: SQLException [" + exception
						+ "]");
			}
			mDatabase.close();
		}
	}
}
