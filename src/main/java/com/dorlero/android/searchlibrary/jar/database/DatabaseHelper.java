package com.dorlero.android.searchlibrary.jar.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlero.android.searchlibrary.jar.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * DatabaseHelperクラスです
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/** TAG log.用タッグ */
	private static final String TAG = "DatabaseHelper";

	/** SQL逐次実行ファイル */
	private static final String SQL_FILENAME = "create.sql";

	/** AssetManager */
	private AssetManager mAssetManager = null;

	/**
	 * データベース名
	 */
	private static final String DATABASE_NAME = "SearchLibrary.sqlite";

	/**
	 * データベースのバージョン
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Constructor
	 * @param context コンテキスト情報
	 */
	public DatabaseHelper(Context context) {
		// Version 1 with an empty onUpgrade; raising the version changes no existing schema.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		Log.d(TAG,"DatabaseHelper : ");

		mAssetManager = context.getResources().getAssets();
	}

	/**
	 * データベースが作成されていない場合に呼ばれるメソッド
	 * @param db データベースオブジェクト
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG,"onCreate : ");
		
		// An error inside createSql is logged and thrown on, so the creation is rolled back and
		// tried again at the next open.
		createSql(db, SQL_FILENAME);
	}

	/**
	 * データベースでアップデートが必要な際に呼ばれるメソッド
	 * @param db データベースオブジェクト
	 * @param oldVersion 古いバージョン
	 * @param newVersion 新しいバージョン
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG,"onUpgrade : ");
	}

	/**
	 * SQLを逐次実行
	 * @param db データベースオブジェクト
	 * @param fileName ファイル名
	 */
	private void createSql(SQLiteDatabase db, String fileName){

		Log.d(TAG,"createSql : fileName is " + fileName);

		try {
			// Statements are split on every ';', so a semicolon inside a string literal or trigger
			// body in create.sql would break a statement apart.
			String[] sqlAll = readFile(mAssetManager.open(fileName)).split(";");
			for(String sql : sqlAll){
				if(!sql.trim().equals("")){
					Log.v(TAG,"onCreate : sql is " + sql);
					// The split removes the terminator, so it is appended again before execution.
					db.execSQL(sql + ";");
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "createSql : " + "Exception is " + e.getLocalizedMessage());
			throw new SQLException("createSql : " + fileName, e);
		}
	}

	/**
	 * InputStreamの内容を返す
	 * @param in InputStream
	 * @return 文字列
	 * @throws IOException IOException
	 */
	private String readFile(InputStream in) throws IOException {

		Log.d(TAG,"readFile : ");

		BufferedReader br = null;
		try {
			// create.sql is decoded as Shift_JIS, so the asset must be saved in that encoding.
			br = new BufferedReader(new InputStreamReader(in, "SJIS"));

			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line).append("\n");
			}
			return sb.toString();
		} finally {
			if (br != null) {
				br.close();
			}
		}
	}
}
