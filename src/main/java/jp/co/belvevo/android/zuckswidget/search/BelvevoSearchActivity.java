/*
 * Hosts the search screen: it hands its views, search URL and reference value to a SearchLibrary
 * built anew on each start, and reacts to the library's callbacks. On first launch it sets the
 * history maximum to 20 and migrates history, then records that run in shared preferences. Voice
 * results from onActivityResult go back to the library, and the callback's list state decides
 * whether the clear-history button is shown. onStop drops the library and finishes the activity.
 */
package jp.co.belvevo.android.zuckswidget.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sytanor.earthmusicecology_search.GActivity;
import com.sytanor.earthmusicecology_search.R;
import com.dorlero.android.searchlibrary.jar.ImageInfo;
import com.dorlero.android.searchlibrary.jar.SearchInfo;
import com.dorlero.android.searchlibrary.jar.SearchLibrary;
import com.dorlero.android.searchlibrary.jar.util.Constants;

import jp.co.belvevo.android.zuckswidget.search.jar.BelvevoSearchHistory;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Log;

public class BelvevoSearchActivity extends GActivity implements View.OnClickListener {

    private static final String TAG = "BelvevoSearchActivity_mm";

    BelvevoSearchHistory mDatabase;

    /**
     * Fetched once in onCreate and handed to each new SearchLibrary in onStart.
     */
    private EasyTracker mEasyTracker;

    /** BelvevoSearchLibrary */
    private SearchLibrary mBelvevoSearch;

    // Dialog
    private static final int DIALOG_ALL_DELETE = 10086;

    /** BelvevoSearchLibraryのCallback */
    private final SearchLibraryCallback mCallback = new SearchLibraryCallback();

    /**
     * Looked up in onStart and may be null when the layout has no such view; the callback shows or
     * hides it.
     */
    TextView btn_history_clr;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        Log.d(TAG, "onCreate : ");

        super.onCreate(savedInstanceState);


        setContentView(R.layout.belvevo_search);

        mEasyTracker = EasyTracker.getInstance(this);

        //初回起動の判別フラグを取得
        final SharedPreferences pref = getSharedPreferences("boot_config", MODE_PRIVATE);
        // The false default makes an absent flag count as a first launch.
        boolean firstboot = pref.getBoolean("first_boot", false);

        if (!firstboot) {

            //初回起動時に最大履歴数を設定
            SearchLibrary.setSearchHistoryMaxCount(
                    getApplicationContext(), 20);

            //初回起動時に履歴を移行
            SearchLibrary.historyMigration(
                    getApplicationContext(), 19,
                    getPackageName());

            // The flag is written only after both setup calls return, so an exception in them
            // leaves it unset and the setup runs again on the next launch.
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("first_boot", true);
            // commit writes synchronously; apply, which writes in the background, exists only from
            // API level 9, hence the branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                //APIレベルが9未満である場合の処理
                editor.commit();
            } else {
                //APIレベルが9以上である場合の処理
                editor.apply();
            }
        }
    }

    @Override
    public void onStart() {

        Log.d(TAG, "onStart() : --------------");

        super.onStart();

        // BelvevoSearchの初期化
        mBelvevoSearch = new SearchLibrary(this, 19, getPackageName());

        // onStop sets mBelvevoSearch to null, so each onStart builds a new library, and the
        // tracker and callback must be set on every new instance.
        mBelvevoSearch.setEasyTracker(mEasyTracker);

        // コールバックの登録
        mBelvevoSearch.setCallback(mCallback);

        // Intentから受け取ったReferenceValue
        String ref = getIntent().getStringExtra("RefValue");
        // Example: a RefValue of "w1" with resource value "r" gives "w1_r"; with no extra, only
        // the resource value is used.
        if (ref == null) {
            ref = getResources().getString(R.string.belvevo_search_ref);
        } else {
            ref = ref + "_" + getResources().getString(R.string.belvevo_search_ref);
        }

        // --------------
        // UI変更するViewの取得
        // --------------
        // 検索ボタン
        ImageButton searchView = (ImageButton) findViewById(R.id.belvevo_search_btn);

        // 音声入力ボタン
        ImageButton voiceView = (ImageButton) findViewById(R.id.belvevo_search_speak_btn);

        // 検索テキストエリアの左側にある Googleアイコン
        ImageView belvevo_icon = (ImageView) findViewById(R.id.belvevo_search_icon);

        // 検索テキストエリアの右側にあるxボタン
        ImageView editDeleteView = (ImageView) findViewById(R.id.search_edit_delete);

        // ヒントテキストを表示するテキストエリア（中央部分のEditText）
        EditText belvevo_editText = (EditText) findViewById(R.id.belvevo_search_editText);

        // 履歴リスト
        ListView listView = (ListView) findViewById(R.id.listview);
        int list_layout_id = R.layout.belvevo_search_list;

        // 履歴削除画像
        byte[] delete_image = null;
        // 履歴編集画像
        byte[] edit_image = null;

        // UIパーツの設定
        ImageInfo imageInfo = new ImageInfo(
                belvevo_editText,     // 必須
                belvevo_icon,         // 必須
                searchView,         // 必須
                voiceView,          // 必須
                editDeleteView,     // 必須
                listView,           // 必須
                list_layout_id,     // オプション
                delete_image,       // オプション
                edit_image
        );                          // オプション
        mBelvevoSearch.setImageInfo(imageInfo);

        SearchInfo searchInfo = new SearchInfo(getString(R.string.belvevo_search_url), ref);
        mBelvevoSearch.setSearchInfo(searchInfo);

        // 履歴リストの読み込み
        mBelvevoSearch.setHistory();

        // インテントから音声入力指定があれば、音声認識を開始
        String searchType = getIntent().getStringExtra("SearchType");
        // Only the exact extra "voice" starts recognition; a missing or different SearchType just
        // shows the screen.
        if (searchType != null) {
            if (searchType.equals("voice")) {
                mBelvevoSearch.startVoiceSearch();
            }
        }

        Log.v(TAG, "onStart() : searchType is " + searchType
                + " ref is " + ref);

        // 全削除ボタン設定
        btn_history_clr = (TextView) findViewById(R.id.btn_history_clr);
        // Checked here so a layout without the clear button still starts.
        if (btn_history_clr != null) {
            btn_history_clr.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(final View v) {
        // The button clears history through the library directly, without showing
        // DIALOG_ALL_DELETE; that dialog's yes button makes the same call.
        switch (v.getId()) {
            case R.id.btn_history_clr:
                mBelvevoSearch.allHistoryDelete();
                break;
            default:
                break;
        }
    }

    public void deleteAll() {

        // Does nothing while mDatabase is null.
        if (mDatabase != null) {

            try {
                try {
                    // A failed open is ignored; any later cursor or delete failure is caught by
                    // the handlers below.
                    mDatabase.open();
                } catch (Exception e) {
                    // オープンに失敗しても処理を進める
                }

                Cursor cu = mDatabase.selectAll("1000");

                int len = cu.getCount();

                cu.moveToFirst();

                // Runs getCount times, moving to the next row after each delete, so each row in
                // the cursor is deleted once by its _id.
                for (int i = 0; i < len; i++) {

                    int id = cu.getInt(cu.getColumnIndex("_id"));
                    mDatabase.deleteId(id);
                    cu.moveToNext();
                }
                cu.close();
            } catch (SQLException e) {
                Log.e("BelvevoSearch", "deleteId: SQLException [" + e + "]");
            } catch (Exception e) {

                // 例外エラー
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {

        Log.d(TAG, "onStop() : ");

        super.onStop();

        // Every stop ends the activity, and the library reference is dropped first.
        if (mBelvevoSearch != null) {
            mBelvevoSearch = null;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

        // Called only for changes the manifest declares as handled; here it just logs.
        Log.d(TAG, "onConfigurationChanged() : newConfig is " + newConfig);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        Log.d(TAG, "onActivityResult : resultCode is " + resultCode);

        // Only the voice request code goes to the library; other results are ignored.
        if (requestCode == Constants.REQUEST_CODE_VOICE) {
            // Unguarded: assumes onStart has built mBelvevoSearch again before the result arrives.
            mBelvevoSearch.setVoiceResultData(requestCode, resultCode, data);
        }
    }

    /**
     * Managed-dialog hook: it builds the clear-all confirmation the first time DIALOG_ALL_DELETE
     * is shown, and the framework reuses that dialog on later shows.
     */
    @Override
    protected Dialog onCreateDialog(final int id) {

        Dialog dialog = null;

        switch (id) {
            case DIALOG_ALL_DELETE:
                // setCancelable(false) below keeps back from closing the dialog, so the user must
                // pick one of the two buttons.
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.search_dialog_delete_title)
                        .setMessage(R.string.search_dialog_delete_content)
                        .setPositiveButton(R.string.search_dialog_delete_yes,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        // Reads mBelvevoSearch at click time, so it works on the
                                        // instance built in the latest onStart.
                                        mBelvevoSearch.allHistoryDelete();
                                        dismissDialog(DIALOG_ALL_DELETE);
                                    }
                                })
                        .setNegativeButton(R.string.search_dialog_delete_no,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dismissDialog(DIALOG_ALL_DELETE);
                                    }
                                }).setCancelable(false).create();

                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Registered on every new library in onStart; it finishes the activity on request and keeps
     * the clear button in step with the list shown.
     */
    private final class SearchLibraryCallback implements SearchLibrary.SearchLibraryCallback {

        @Override
        public void onCallback(final int status) {

            // Back was pressed in the library; the activity closes.
            if (status == SearchLibrary.ACTIVITY_FINISH) {
                // 戻るボタン
                finish();
            }
        }

        @Override
        public void onListViewStatus(final int status) {

            switch (status) {
                case SearchLibrary.LITVIEW_SEARCH:
                    // 履歴の有無で全削除ボタンの表示を切り替える
                    if (mBelvevoSearch != null) {
                        // The count is read fresh on each status: 3 entries show the button, 0
                        // hides it.
                        int count = mBelvevoSearch.getSearchHistoryCount();
                        // Hides the clear button when history is empty. Unlike voice and suggest,
                        // btn_history_clr is not null-checked here.
                        if (count == 0) {
                            btn_history_clr.setVisibility(View.GONE);
                        } else {
                            btn_history_clr.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case SearchLibrary.LITVIEW_VOICE:
                case SearchLibrary.LITVIEW_SUGGEST:
                    // 全削除ボタンを隠す
                    if (btn_history_clr != null) {
                        btn_history_clr.setVisibility(View.GONE);
                    }
                    break;

                // Other statuses leave the button as it is.
                default:
                    break;
            }
        }
    }

}
