/*
 * Keeps searched words in one SQLite table behind a single shared helper, newest first. Callers
 * call open() before selectAll, insert, deleteId or deleteOverCount, since all four go through
 * mDb, which open() sets and close() clears. deleteInstance() closes the helper and drops the
 * shared reference, so the next getInstance builds a new one. insert keeps one row per word by
 * moving an existing word's time instead of adding a row. deleteOverCount trims with the same
 * ORDER that selectAll reads with, so the rows kept are the ones a list would show first.
 */
package jp.co.belvevo.android.zuckswidget.search.jar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.belvevo.android.zuckswidget.search.jar.util.Constant;

/**
 * The older library's search history: searchhistory.db, table history (_id, searchword,
 * datetime), newest first. One shared instance.
 */
public class BelvevoSearchHistory extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "searchhistory.db";
    /**
     * Rows with equal datetime text are ordered by the larger _id first, so of two words saved
     * with the same formatted time, the one inserted later comes first.
     */
    private static final String ORDER = Constant.COL_DATETIME + " DESC, " + Constant.COL_ID + " DESC";

    /**
     * Created in getInstance under the class lock and reset to null by deleteInstance; it lives as
     * long as the process unless reset.
     */
    private static BelvevoSearchHistory sInstance;

    private SQLiteDatabase mDb;

    private BelvevoSearchHistory(Context context) {
        // Holds the application context rather than the caller's, so the long-lived instance keeps
        // no reference to an activity or service; schema version 1.
        super(context.getApplicationContext(), DATABASE_NAME, null, 1);
    }

    public static synchronized BelvevoSearchHistory getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BelvevoSearchHistory(context);
        }
        return sInstance;
    }

    public synchronized void deleteInstance() {
        close();
        sInstance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Constant.TABLE_NAME + " (" + Constant.COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constant.COL_SEARCH_WORD + " TEXT, " + Constant.COL_DATETIME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void open() {
        // Until this runs, mDb is null and every query or write method throws
        // NullPointerException.
        mDb = getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        // Cleared before the database closes, so a later call fails at mDb instead of using a
        // closed handle.
        mDb = null;
        super.close();
    }

    /** Newest first, at most limit rows. */
    public Cursor selectAll(String limit) {
        // Returns only _id and the word, not the time. limit is SQL LIMIT text; a null limit
        // returns every row.
        return mDb.query(Constant.TABLE_NAME, new String[] { Constant.COL_ID, Constant.COL_SEARCH_WORD },
                null, null, null, null, ORDER, limit);
    }

    /** Saves a word as the newest; a word already saved only gets the new time. */
    public void insert(String word) {
        ContentValues values = new ContentValues();
        // Locale.US keeps the formatted digits the same on every device locale, which matters
        // because ORDER compares this column as text.
        values.put(Constant.COL_DATETIME, new SimpleDateFormat(Constant.DATE_FORMAT, Locale.US).format(new Date()));
        // The update runs first. If it matches zero rows, the word is new and the word is added to
        // the same values before inserting. Saving "tokyo" twice therefore leaves one row holding
        // the second call's time.
        if (mDb.update(Constant.TABLE_NAME, values, Constant.COL_SEARCH_WORD + " = ?", new String[] { word }) == 0) {
            values.put(Constant.COL_SEARCH_WORD, word);
            mDb.insert(Constant.TABLE_NAME, null, values);
        }
    }

    public void deleteId(int id) {
        // The id is bound as text; an id with no row deletes nothing.
        mDb.delete(Constant.TABLE_NAME, Constant.COL_ID + " = ?", new String[] { String.valueOf(id) });
    }

    /** Keeps the newest count rows. */
    public void deleteOverCount(int count) {
        // The subquery keeps the first count ids in ORDER, and every other row is deleted. With 5
        // rows and count 3, the 2 oldest go. Count 0 gives an empty subquery, so every row is
        // deleted; in SQLite a negative LIMIT means no limit, so nothing is deleted.
        mDb.execSQL("DELETE FROM " + Constant.TABLE_NAME + " WHERE " + Constant.COL_ID + " NOT IN (SELECT "
                + Constant.COL_ID + " FROM " + Constant.TABLE_NAME + " ORDER BY " + ORDER + " LIMIT ?)",
                new Object[] { count });
    }
}
