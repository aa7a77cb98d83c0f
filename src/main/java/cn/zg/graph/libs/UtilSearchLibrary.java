/*
 * Starts SearchLibrary's all-history delete for the given context, which is cast to Activity, so
 * any other Context type throws ClassCastException.
 */
package cn.zg.graph.libs;

import android.app.Activity;
import android.content.Context;

import com.dorlero.android.searchlibrary.jar.SearchLibrary;

public class UtilSearchLibrary {
	/**
	 * 履歴削除ダイアログ表示
	 */
	public static void ClearHistoryDialog(Context mContext) {
		SearchLibrary mBelvevoSearch = new SearchLibrary((Activity) mContext, 19,
				mContext.getPackageName());
		mBelvevoSearch.allHistoryDelete();
	}
}
