/*
 * Turns a typed word into a browser search. The word is trimmed with two patterns, stored in the
 * search history and URL-encoded into a query on a URL read from a string resource. setStringResId
 * must run before startBrowser, which reads the resource id and the ref that it stores.
 */
package jp.co.belvevo.android.zuckswidget.search.jar;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.co.belvevo.android.zuckswidget.search.jar.util.Constant;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Log;

/**
 * Opens the search results page for a word (URL from a string resource, plus ref= and
 * &Keywords=) and saves the word in the history.
 */
public class BelvevoSearchBrowser {

    private static final String TAG = "BelvevoSearchBrowser";

    private Context mContext;
    private int mUrlResId;
    private String mRef;

    public BelvevoSearchBrowser(Context context) {
        mContext = context;
    }

    public void setStringResId(int urlResId, String ref) {
        mUrlResId = urlResId;
        mRef = ref;
    }

    /** A blank word opens nothing. */
    public void startBrowser(String text) {
        String word = text.replaceAll(Constant.TWO_BYTE_CHARACTER_TRIM, "").replaceAll(Constant.TWO_BYTE_CHARACTER_TRIM2, "");
        if (word.length() == 0) {
            return;
        }
        saveHistory(word);

        String encoded;
        try {
            // If the charset isn't supported, the raw word is used instead; for example, the word
            // "a b" encodes to a+b.
            encoded = URLEncoder.encode(word, Constant.CHARACTER_CODE);
        } catch (UnsupportedEncodingException e) {
            encoded = word;
        }
        String url = mContext.getString(mUrlResId) + "ref=" + mRef + "&Keywords=" + encoded;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // This flag is needed because the context may not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void saveHistory(String word) {
        BelvevoSearchHistory history = BelvevoSearchHistory.getInstance(mContext);
        try {
            history.open();
            history.insert(word);
            history.deleteOverCount(Constant.SEARCH_HISTORY_MAX_COUNT);
        } catch (SQLException e) {
            Log.e(TAG, "saveHistory: SQLException [" + e + "]");
        }
        history.close();
    }

    public void delete() {
        mContext = null;
    }
}
