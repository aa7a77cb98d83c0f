/*
 * Wires a search screen inside a BelvevoSearchActivity: it finds an edit field, a search button, a
 * voice button and a list view by the resource IDs the caller supplies, attaches listeners, and
 * opens typed, spoken or remembered words through BelvevoSearchBrowser. Lists come from two
 * sources: speech-recognition results handed back through setVoiceResultList, and stored history
 * read from BelvevoSearchHistory in setSearchHistoryList. setDataList turns both into
 * BelvevoSearchList items, and setListView shows them through a fresh BelvevoSearchAdapter, which
 * calls back into editSearch, deleteId and setSearchHistoryList. setSearchLayout must run before
 * any method touching the edit field or buttons, the list and dialog IDs must be set before a list
 * is shown, and delete releases the database and browser and drops the activity reference.
 */
package jp.co.belvevo.android.zuckswidget.search.jar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Constant;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Log;

/**
 * 検索ライブラリです。
 * 
 */
public class BelvevoSearch {
    private static final String TAG = "BelvevoSearch";
    private BelvevoSearchActivity mActivity;
    /**
     * Same object as this; it is passed to each new adapter so row buttons can call editSearch,
     * deleteId and setSearchHistoryList, and it is cleared in delete.
     */
    private BelvevoSearch mBelvevoSearch;

    /**
     * Null when getInstance threw SQLException or after delete; setSearchHistoryList and deleteId
     * check it and then do nothing.
     */
    private BelvevoSearchHistory mDatabase;
    private BelvevoSearchBrowser mBrowser;

    /**
     * Set by setSearchLayout and looked up in the activity only once, in initSearchLayout.
     */
    private int mEditResId;
    private int mSearchBtnResId;
    private int mVoiceBtnResId;
    private int mListViewResId;
    /**
     * Row layout and dialog IDs are copied into each new adapter when setListView builds it, so a
     * change applies from the next list shown; they stay 0 until setListLayout and
     * setListDeleteString are called.
     */
    private int mXmlListResId;
    private int mTextResId;
    private int mDeleteImgResId;
    private int mEditImgResId;
    private int mDeleteMsgResId;
    private int mDeleteYesResId;
    private int mDeleteNoResId;

    /**
     * Found in initSearchLayout and null until setSearchLayout runs, so editSearch,
     * startVoiceSearch and setVoiceResultList need that call first.
     */
    private EditText mEditText;
    private ImageButton mSearchBtn;
    private ImageButton mVoiceBtn;

    /**
     * BelvevoSearchクラスのコンストラクタです。
     * 
     * @param activity
     * 検索ライブラリAPIをするアクティビティ
     */
    public BelvevoSearch(BelvevoSearchActivity activity) {
        Log.d(TAG, "BelvevoSearch : ");
        mActivity = activity;
        mBelvevoSearch = this;
        
        // 検索キーワードを保存するデータベースの初期化
        initDatabase();
        
        // ブラウザ起動処理を行うクラス
        mBrowser = new BelvevoSearchBrowser(mActivity.getApplicationContext());
    }
    
    /**
     * 終了処理を行います。
     */
    public void delete() {
        Log.d(TAG, "delete : ");
        
        if (mDatabase != null) {
            // The reference is dropped after deleteInstance so the null checks in
            // setSearchHistoryList and deleteId turn later calls into no-ops.
            mDatabase.deleteInstance();
            mDatabase = null;
        }
        
        if (mBrowser != null) {
            mBrowser.delete();
            mBrowser = null;
        }
        
        // After this, methods that use mActivity, such as setSearchLayout or showing a list, must
        // not be called.
        mActivity = null;
        mBelvevoSearch = null;
    }

    /**
     * 画面に配置するレイアウトのリソースIDを設定します。
     * 
     * 現状サポートされているのは以下のresource IDになります。<br/>
     * <li>EditText <li>SearchImageButton <li>VoiceImageButton <li>ListView <br/>
     * EditText、検索ボタン、音声検索ボタンに対して、エディタアクション, クリック処理(検索、音声検索), テキスト監視などの処理を自動付与しています。<br/>
     * 
     * @param editId [Edit]のリソースID
     * @param searchBtnId [検索ボタン]のリソースID
     * @param voiceBtnId [音声検索ボタン]のリソースID
     * @param listViewId [ListView]のリソースID
     */
    public void setSearchLayout(int editId, int searchBtnId, int voiceBtnId, int listViewId) {
        Log.d(TAG, "setSearchLayout : ");
        mEditResId = editId;
        mSearchBtnResId = searchBtnId;
        mVoiceBtnResId = voiceBtnId;
        mListViewResId = listViewId;
        
        // Views are looked up right away, so the layout holding these IDs must already be set on
        // the activity.
        initSearchLayout();
    }

    /**
     * 検索結果リストのレイアウトを定義するxmlファイルの各IDを設定します。
     * 
     * @param xmlList [ListView]のレイアウトを定義したR.layout.fileName
     * @param textViewId [TextView]のリソースID
     * @param deleteImgId [削除ボタン]のリソースID
     * @param editImgId [編集ボタン]のリソースID
     */
    public void setListLayout(int xmlList, int textViewId,
            int deleteImgId, int editImgId) {
        Log.d(TAG, "setListLayout : ");
        mXmlListResId = xmlList;
        mTextResId = textViewId;
        mDeleteImgResId = deleteImgId;
        mEditImgResId = editImgId;
    }
    
    /**
     * ブラウザ起動に使用する文字列のリソースIDと参照元を設定します。
     * 
     * @param errMsgId [URL文字列]のリソースID
     * @param ref ブラウザに渡す参照元の値
     */
    public void setStringResId(int errMsgId, String ref) {
        Log.d(TAG, "setStringResId : ref is " + ref);
        mBrowser.setStringResId(errMsgId, ref);
    }
    
    
    /**
     * 履歴を削除する場合のダイアログメッセージを設定します。
     * 
     * @param deleteMsgId
     *  [ダイアログメッセージ]のリソースID
     * @param deleteYesId
     *  [ダイアログメッセージ Yes]のリソースID
     * @param deleteNoId
     *  [ダイアログメッセージ No]のリソースID
     */
    public void setListDeleteString(int deleteMsgId,
            int deleteYesId, int deleteNoId) {
        Log.d(TAG, "setListDeleteString : ");
        mDeleteMsgResId = deleteMsgId;
        mDeleteYesResId = deleteYesId;
        mDeleteNoResId = deleteNoId;
    }
    
    /**
     * 音声検索された結果をListViewに設定します。
     * 
     * このメソッドはonActivityResultで使用する。
     * 
     * @param data
     * 音声結果が入ったIntent
     * @param result
     * 音声結果のresultCode
     */
    public void setVoiceResultList(Intent data, int result) {
        Log.d(TAG, "setVoiceResultList : ");
        // Focus is given back before the result code is checked, so the field is usable again even
        // when recognition was cancelled; startVoiceSearch took it away.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);

        // On any other result code the list already shown is left unchanged.
        if (result == Activity.RESULT_OK) {
            // 音声検索された結果をリストに表示する。
            ArrayList<String> textMatchList =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // ListViewに表示する項目を設定
            ArrayList<BelvevoSearchList> list = setDataList(false, textMatchList, null);

            // リストを表示する
            setListView(list);
        }
    }

    /**
     * 検索履歴をListViewに設定します。
     */
    public void setSearchHistoryList() {
        Log.d(TAG, "setSearchHistoryList : ");
        if (mDatabase != null) {
            // データベースから検索履歴の取得
            try {
                // open and close bracket each query; close runs after the catch, so it also
                // happens when the query throws SQLException.
                mDatabase.open();
                // データベースから表示する検索結果を取得。
                Cursor cursor = mDatabase.selectAll(Constant.SEARCH_HISTORY_MAX_COUNT_STRING);
                // Hands the cursor to the activity, which then manages it with the activity
                // lifecycle; it is not closed here.
                mActivity.startManagingCursor(cursor);

                // ListViewに表示する項目を設定
                ArrayList<BelvevoSearchList> list = setDataList(true, null, cursor);

                // リストを表示する
                setListView(list);
            } catch (SQLException e) {
                Log.e(TAG, "setSearchHistoryList: SQLException [" + e + "]");
            }
            mDatabase.close();
        }
    }
    
    /**
     * 音声検索を起動します。
     */
    public void startVoiceSearch() {
        Log.d(TAG, "startVoiceSearch : ");
        // Focus stays off while the recognizer runs, until setVoiceResultList or the catch below
        // restores it.
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);

        // 音声API起動
        try {
            // Free-form language model with a fixed prompt; Constant.REQUEST_CODE lets
            // onActivityResult tell this result apart.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Search");
            // The activity's onActivityResult is expected to pass the result to
            // setVoiceResultList.
            mActivity.startActivityForResult(intent, Constant.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity on the device handles the recognizer intent, so nothing is
            // launched.
            Log.e(TAG, "Not Found Voice Search. e " + e);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true); // フォーカスを復帰
        }
    }
    
    /**
     * 検索履歴のIDを削除する。
     * 
     * このメソッド単体では一覧からは削除されていないので削除後にsetSearchHistoryList()を使用してください。
     * 
     */
    public void deleteId(int id) {
        Log.e(TAG, "deleteId ");
        // Only the stored row is removed; the adapter's confirmation dialog calls
        // setSearchHistoryList right after to rebuild the list.
        if (mDatabase != null) {
            try {
                mDatabase.open();
                // 引数のIDの検索履歴を削除。
                mDatabase.deleteId(id);
            } catch (SQLException e) {
                Log.e(TAG, "deleteId: SQLException [" + e + "]");
            }
            mDatabase.close();
        }
    }
    
    /**
     * リストの編集ボタンが押された際に、文字列編集を行います。
     * 
     * @param editData
     * ListViewの選択された文字列
     */
    public void editSearch(String editData) {
        Log.d(TAG, "editSearch edit data is " + editData);
        // setText fires mTextWatcher, which already swaps the buttons for non-empty text; the two
        // visibility lines repeat that and also cover an empty word passed in.
        mEditText.setText(editData);
        // Puts the caret after the last character, e.g. "weather" gives position 7.
        mEditText.setSelection(editData.length());
        mSearchBtn.setVisibility(View.VISIBLE);
        mVoiceBtn.setVisibility(View.GONE);
    }

    /**
     * 検索履歴の文字列をDBに保存するためのDBの初期化を行います。
     */
    private void initDatabase() {
        Log.d(TAG, "initDatabase :");
        try {
            // A failure here leaves mDatabase null and disables history instead of failing the
            // constructor.
            mDatabase = BelvevoSearchHistory.getInstance(mActivity);
        } catch (SQLException e) {
            Log.e(TAG, "initDatabase: SQLException [" + e + "]");
            mDatabase = null;
        }
    }

    /**
     * 検索フォームの各レイアウトよりIDでレイアウトを探し、<br/>
     * それぞれの処理をセットします。
     */
    private void initSearchLayout() {
        Log.d(TAG, "initSearchLayout : mEditResId " + mEditResId);
        // Each findViewById result is cast and used directly, so every ID must name a view of the
        // expected type in the activity's current layout.
        mEditText = (EditText) mActivity.findViewById(mEditResId);
        mEditText.setOnEditorActionListener(mEditorActionListener);
        mEditText.addTextChangedListener(mTextWatcher);
        // Both focus flags start true, the same state setVoiceResultList restores.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);

        mSearchBtn = (ImageButton) mActivity.findViewById(mSearchBtnResId);
        mSearchBtn.setOnClickListener(mSearchClickListner);

        mVoiceBtn = (ImageButton) mActivity.findViewById(mVoiceBtnResId);
        mVoiceBtn.setOnClickListener(mVoiceClickListner);
    }

    /**
     * 音声検索、検索履歴をリストに表示する文字列と削除ボタンの表示の処理を行います。<br/>
     * 
     * @param checkType
     * 文字のリストがDBの検索履歴か、音声検索結果なのかの判別<br/>
     * @param textMatchList
     * 音声検索された結果<br/>
     * @param cursor
     * 検索履歴をデータベースより取得した結果(Cursor)<br/>
     * 
     * @return
     * ListViewの一列に表示する項目(文字列表示と削除ボタン)を設定して返します。<br/>
     * 
     */
    private ArrayList<BelvevoSearchList> setDataList(boolean checkType, ArrayList<String> textMatchList, Cursor cursor) {
        Log.d(TAG, "setDataList :");
        ArrayList<BelvevoSearchList> list = new ArrayList<BelvevoSearchList>();
        int listCount = 0;
        
        // true reads from the cursor and false from the voice list; the other argument is not
        // used.
        if (checkType) {
            // moveToFirst false means an empty result, so listCount stays 0 and the loop is
            // skipped; otherwise the cursor sits on the first row for the loop.
            if (cursor.moveToFirst()) {
                listCount = cursor.getCount();
            }
        } else {
            listCount = textMatchList.size();
        }

        for (int i = 0; i < listCount; i++) {
            String wordData;
            // Voice results keep -1; history rows carry the value of their _id column.
            int col = -1;
            
            if (checkType) {
                // Column indexes are looked up by name on every row, so the query must return
                // columns named searchword and _id.
                wordData = cursor.getString(cursor.getColumnIndex("searchword"));
                col = cursor.getInt(cursor.getColumnIndex("_id"));
            } else {
                wordData = textMatchList.get(i);
            }
            
            Log.v(TAG, "setDataList : column is " +col + " word is " + wordData);
            // The loop index i is the item's position in the list, e.g. the third history row gets
            // 2.
            list.add(new BelvevoSearchList(wordData, i, col));
            
            if (checkType) {
                // Advanced at the end of each pass so row i is read on pass i; because listCount
                // equals getCount, the last move only steps past the end.
                cursor.moveToNext();
            }
        }

        return list;
    }

    /**
     * 文字列のリストをListViewに設定します。
     * 
     * @param list
     * マイクでの音声結果またはデータベースより取得した検索履歴の文字列を含むリストを設定
     * 
     */
    private void setListView(ArrayList<BelvevoSearchList> list) {
        Log.d(TAG, "setListView :");
        // A new adapter is built on every call and replaces the previous one on the ListView, so
        // each refresh shows only the new list.
        BelvevoSearchAdapter adapter = new BelvevoSearchAdapter(mActivity, mBelvevoSearch, mXmlListResId, list);
        // リストのリソースの設定
        adapter.setListResId(mTextResId, mDeleteImgResId, mEditImgResId, mDeleteMsgResId,
                mDeleteYesResId, mDeleteNoResId);
        ListView listView = (ListView)mActivity.findViewById(mListViewResId);
        // The listener is replaced on each call and closes over this call's list, so a tapped
        // position indexes the list currently shown.
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 選択された文字列でブラウザを起動
                BelvevoSearchList listview = list.get(position);
                // Tapping a row opens its word at once, while the row's edit button only copies it
                // into the field.
                mBrowser.startBrowser(listview.mWordData);
            }
        });
        
        listView.setAdapter(adapter);
    }

    /**
     * キーボードを非表示にします。
     */
    private void hideKeyboard(View v) {
        Log.d(TAG, "hidenKeyboard :");
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view that was acted on; flag 0 hides the keyboard with no
        // extra conditions.
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 検索ボタンが押された場合の処理を行います。
     */
    private OnClickListener mSearchClickListner = new OnClickListener() {

        public void onClick(View v) {
            Log.d(TAG, "mSearchClickListner onClick : view is " + v);
            // The text is sent as is and not checked for emptiness here, though the watcher hides
            // this button while the field is empty.
            hideKeyboard(v);
            String text = mEditText.getText().toString();
            mBrowser.startBrowser(text);
        }
    };

    /**
     * 音声検索ボタンが押された場合の処理を行います。<br/>
     */
    private OnClickListener mVoiceClickListner = new OnClickListener() {

        public void onClick(View v) {
            Log.d(TAG, "mVoiceClickListner onClick : view is " + v);
            startVoiceSearch();
        }
    };

    /**
     * 文字列の入力タイプ別で音声入力ボタン、検索ボタンの表示を切り替えます。<br/>
     * 
     * <li>
     * 文字列あり -> 検索ボタン表示<br/>
     * <li>
     * 文字列なし -> 音声検索入力ボタン表示<br/>
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }
        
        // s is the whole current text, so only its length decides; e.g. deleting the last
        // character gives length 0 and brings back the voice button.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged : len is " + s.length());
            // Any text, typed, pasted or filled in at once, shows the search button.
            if (s.length() == 0) {
                // 文字列がないためボイスボタンを表示し、検索ボタンを消す
                mVoiceBtn.setVisibility(View.VISIBLE);
                mSearchBtn.setVisibility(View.GONE);
            } else {

                // 検索ボタン、ボイスボタンの表示を入れ替え
                mVoiceBtn.setVisibility(View.GONE);
                mSearchBtn.setVisibility(View.VISIBLE);
            }
        }
    };
    
    /**
     * Enterキーが押された場合に検索を行います。
     */
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            Log.d(TAG, "onEditorAction : keyEvent is " + keyEvent);
            // Editor actions can arrive with a null event and are ignored; only an Enter key event
            // triggers a search, and empty text is skipped.
            if (keyEvent != null) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String searchText = mEditText.getText().toString();
                    if (!searchText.equals("")) {
                        hideKeyboard(v);
                        mBrowser.startBrowser(searchText);
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        }
    };
}
