/*
 * Binds BelvevoSearchList items to rows of the caller's row layout, filling a text view and wiring
 * a delete image and an edit image on each row. Delete opens a confirmation dialog whose Yes
 * button asks BelvevoSearch to remove the history entry and rebuild the list, while edit copies
 * the word into the search field through editSearch. setListResId must be called before rows are
 * drawn, since getView looks up views by those IDs.
 */
package jp.co.belvevo.android.zuckswidget.search.jar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity;
import jp.co.belvevo.android.zuckswidget.search.jar.util.Log;

/**
 * 検索ライブラリリスト一覧に関するクラスです。
 * 
 */
public class BelvevoSearchAdapter extends ArrayAdapter<BelvevoSearchList> {
    private static final String TAG = "BelvevoSearchAdapter";
    
    /**
     * Used for the confirmation dialog, which needs an activity window; the base adapter and the
     * inflater use the application context.
     */
    private BelvevoSearchActivity mActivity;
    private BelvevoSearch mBelvevoSearch;
    private int mXmlListResId;
    /**
     * The same list given to the base adapter, so getItem and mItems.get index the same items.
     */
    private List<BelvevoSearchList> mItems;
    private LayoutInflater mInflater;

    private int mTextResId;
    private int mDeleteImgResId;
    private int mEditImgResId;
    private int mDeleteMsgResId;
    private int mDeleteYesResId;
    private int mDeleteNoResId;
    /**
     * Set by the delete listener and read by the dialog's Yes button; if several rows are clicked
     * before confirming, the last clicked row's value is used.
     */
    private int mHistoryIdAdapter;
    
    /**
     * BelvevoSearchAdapterのコンストラクタです。
     * 
     * @param activity
     * 検索ライブラリAPIを設定する画面<br/>
     * @param belvevoSearch
     * BelvevoSearchのクラス<br/>
     * @param xmlList
     * ListViewのレイアウトを定義したR.layout.filename<br/>
     * @param items
     * 音声認識またはDBの検索履歴の結果が入ったlist<br/>
     */
    public BelvevoSearchAdapter(BelvevoSearchActivity activity, BelvevoSearch belvevoSearch, int xmlList,
            List<BelvevoSearchList> items) {
        super(activity.getApplicationContext(), xmlList, items);
        Log.d(TAG, "BelvevoSearchAdapter : ");
        mActivity = activity;
        mBelvevoSearch = belvevoSearch;
        mXmlListResId = xmlList;
        mItems = items;
        mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 検索結果リストのレイアウトを定義するxmlファイルの各IDを設定します。<br/>
     * 
     * 以下のresource IDの定義が必要になります。<br/>
     * <li>TextView <li>deleteImageView <li>editImageView <br/>
     * すなわち、それぞれに対してクリック処理などの処理を自動付与しています。<br/>
     * <br/>
     * 
     * @param textViewId
     *  [TextView]のリソースID<br/>
     * @param deleteImgId
     *  [削除ボタン]のリソースID<br/>
     * @param editImgId
     *  [編集ボタン]のリソースID<br/>
     * @param deleteMsgId
     *  [ダイアログメッセージ]のリソースID<br/>
     * @param deleteYesId
     *  [ダイアログメッセージ Yes]のリソースID<br/>
     * @param deleteNoId
     *  [ダイアログメッセージ No]のリソースID<br/>
     */
    public void setListResId(int textViewId,
            int deleteImgId, int editImgId, int deleteMsgId,
            int deleteYesId, int deleteNoId) {
        Log.d(TAG, "setListResId : ");
        mTextResId = textViewId;
        mDeleteImgResId = deleteImgId;
        mEditImgResId = editImgId;
        mDeleteMsgResId = deleteMsgId;
        mDeleteYesResId = deleteYesId;
        mDeleteNoResId = deleteNoId;
    }
    
    /* (非 Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView : position is " + pos + " convertView is " + convertView);

        View v = convertView;
        // A recycled row is reused as is, so every text, tag, listener and visibility below is set
        // on each call, not only after inflating.
        if (v == null) {
            // BelvevoSearchListよりLayoutを抜き出す
            v = mInflater.inflate(mXmlListResId, null);
        }

        BelvevoSearchList data = this.getItem(pos);

        // データの文字列を設定
        TextView contextTV = (TextView) v.findViewById(mTextResId);
        contextTV.setText(data.mWordData);

        // 削除ボタンを設定
        ImageView deleteImageView = (ImageView) v.findViewById(mDeleteImgResId);
        // Delete is shown only when mHistoryId is not -1; it is hidden explicitly because a
        // recycled row may have shown it for an earlier item.
        if (data.mHistoryId != -1) {
            deleteImageView.setTag(data.mColumn);
            deleteImageView.setOnClickListener(mDeleteClickListner);
            deleteImageView.setVisibility(View.VISIBLE);
        } else {
            deleteImageView.setVisibility(View.GONE);
        }
        // 編集ボタンを設定
        ImageView editImageView = (ImageView) v.findViewById(mEditImgResId);
        // The edit button is always wired, and the tag is read back in the listener as a position
        // into mItems.
        editImageView.setTag(data.mColumn);
        editImageView.setOnClickListener(mEditClickListner);

        return v;
    }

    /**
     * リストの削除ボタンが押された際に、ボタンのIDを抜き取り<br/>
     * DBより該当する文字列を削除するダイアログを表示します。
     */
    private OnClickListener mDeleteClickListner = new OnClickListener() {

        public void onClick(View v) {
            Log.d(TAG, "deleteImageView : onClick view is " + v);
            // ViewよりIDを抜き出す
            int position = (Integer) v.getTag();
            BelvevoSearchList list = mItems.get(position);
            String wordData = list.mWordData;
            Log.v(TAG, "deleteImageView : onClick wordData is " + wordData);
            // Kept in a field because the Yes button runs later and receives only the dialog.
            mHistoryIdAdapter = list.mHistoryId;

            showDialog(wordData);
        }
    };
    
   /**
     * リストの編集ボタンが押された際に、文字列編集を行います。
     */
    private OnClickListener mEditClickListner = new OnClickListener() {

        public void onClick(View v) {
            Log.d(TAG, "editImageView : onClick : view is " + v);
            // ViewよりIDを抜き出す
            int position = (Integer) v.getTag();
            BelvevoSearchList list = mItems.get(position);
            String wordData = list.mWordData;
            Log.v(TAG, "editImageView : onClick : wordData is " + wordData);

            mBelvevoSearch.editSearch(wordData);
        }
    };

    private void showDialog(String worddata) {
        Log.d(TAG, "showDialog : " + worddata);
        AlertDialog.Builder alertDialog;
        alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setTitle(worddata);
        // The title is the word itself; the message and button texts come from the IDs set in
        // setListResId.
        alertDialog.setMessage(mDeleteMsgResId);

        // No does nothing beyond the default dismissal, and with setCancelable(true) the back key
        // also dismisses without deleting.
        alertDialog.setNegativeButton(mDeleteNoResId, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setPositiveButton(mDeleteYesResId, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // deleteId only removes the stored row, so the list is reloaded afterwards; that
                // call builds a new adapter and this one is dropped from the ListView.
                mBelvevoSearch.deleteId(mHistoryIdAdapter);
                mBelvevoSearch.setSearchHistoryList();
            }
        });
        alertDialog.setCancelable(true);
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
