/*
 * Wires the search screen's views to one controller. Typing toggles the search, clear and voice
 * icons, then either reloads the history or starts a background suggestion request. The search
 * icon, the Enter key and a tap on any list row all lead to search(), which stores the word in
 * history and opens it in the browser. History, voice results and suggestions all end in showList,
 * which replaces mSearchList, sets a new ListAdapter and reports which list is showing.
 * Suggestions are fetched on a worker thread and come back through mHandler on the main looper, so
 * views are changed on the UI thread. setEditText must run before the other setters' listeners can
 * fire, since they all read mEditText.
 */
package com.dorlero.android.searchlibrary.jar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.dorlero.android.searchlibrary.jar.database.DatabaseAccess;
import com.dorlero.android.searchlibrary.jar.database.TableListviewImage;
import com.dorlero.android.searchlibrary.jar.database.TableSearchList;
import com.dorlero.android.searchlibrary.jar.util.Constants;
import com.dorlero.android.searchlibrary.jar.util.Log;
import com.dorlero.android.searchlibrary.jar.util.StringHashMap;
import com.dorlero.android.searchlibrary.jar.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds the search screen's views: text watching, search, history, voice results and
 * suggestions, and the delete dialogs.
 */
public class ViewControl {

	private static final String TAG = "ViewControl";

	/** Where suggestions are asked for; the default is Constants' server. */
	public static final String SUGGEST_URL_PROPERTY = "searchlibrary.suggest.url";

	/**
	 * Receives this controller's status and error codes through onCallback.
	 */
	private SearchLibrary mSearchLibrary;
	private Activity mActivity;
	private Context mContext;
	/**
	 * Together with mPackageName this scopes every history read, write and delete, so each widget
	 * keeps its own history.
	 */
	private int mWidgetId;
	private String mPackageName;
	private Browser mBrowser = null;
	private EasyTracker mEasyTracker = null;

	private EditText mEditText = null;
	private ImageView mSearchView = null;
	private ImageView mVoiceView = null;
	private ImageView mEditDeleteView = null;
	private ListView mListView = null;
	private int mLayoutListResId = 0;
	private Drawable mDeleteImage = null;
	private Drawable mEditImage = null;

	/**
	 * Holds the same rows as the adapter last set, so a clicked position indexes it directly;
	 * showList replaces it rather than editing it.
	 */
	private List<SearchList> mSearchList = new ArrayList<SearchList>();
	private final StringHashMap mStrings = new StringHashMap();
	/**
	 * Bound to the main looper, so showSuggest runs on the UI thread whichever thread posts the
	 * message.
	 */
	private final Handler mHandler;

	public ViewControl(SearchLibrary searchLibrary, Activity activity, int widgetId, String packageName){
		Log.d(TAG, "ViewControl : widgetId " + widgetId);

		mSearchLibrary = searchLibrary;
		mActivity = activity;
		mContext = activity.getApplicationContext();
		mWidgetId = widgetId;
		mPackageName = packageName;
		mHandler = new Handler(Looper.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				// msg.obj is the text the request was made for and the bundle holds the raw reply,
				// so showSuggest can tell a stale answer.
				if(msg.what == Constants.HANDLER_MSG_SUGGEST){
					showSuggest((String)msg.obj, Utils.convertJsonToSearchList(msg.getData().getString("json")));
				}
			}
		};
	}

	public void setBrowser(Browser browser){
		mBrowser = browser;
	}

	public void setEasyTracker(EasyTracker easyTracker){
		mEasyTracker = easyTracker;
	}

	public void setEditText(EditText editText){
		mEditText = editText;
		mEditText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				onTextChange(s.toString());
			}
		});
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The IME's search action, or a press of Enter.
				if((event == null) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)){
					search(mEditText.getText().toString());
					return true;
				}
				// Any other Enter action, such as its key up, is reported as handled so it
				// triggers nothing more; other keys are left to the field.
				return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});
	}

	/** Puts a word in the field, cursor at its end. */
	public void setEditText(String word){
		mEditText.setText(word);
		// Putting the cursor at word.length() places it after the last character; word must not be
		// null.
		mEditText.setSelection(word.length());
	}

	public void setIconView(ImageView iconView){
		// The icon only shows; nothing is bound to it.
	}

	public void setSearchView(ImageView searchView){
		mSearchView = searchView;
		mSearchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(mEditText.getText().toString());
			}
		});
	}

	public void setVoiceView(ImageView voiceView){
		mVoiceView = voiceView;
		mVoiceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVoiceSearch();
			}
		});
	}

	public void setEditDeleteView(ImageView editDeleteView){
		mEditDeleteView = editDeleteView;
		mEditDeleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing fires afterTextChanged, which hides the clear and search icons, shows
				// the voice icon and reloads the history.
				mEditText.setText("");
			}
		});
	}

	public void setListView(ListView listView, int layoutListResId){
		mListView = listView;
		mLayoutListResId = layoutListResId;
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions match mSearchList because showList builds the adapter from that same
				// list.
				search(mSearchList.get(position).mWord);
			}
		});
	}

	/** Without images given, the ones stored in the database are used. */
	public void setListImage(byte[] deleteImage, byte[] editImage){
		// The stored images are used only when both arguments are null; if just one is given, the
		// other icon stays null.
		if((deleteImage == null) && (editImage == null)){
			TableListviewImage images = DatabaseAccess.getLitviewImage(mContext);
			if(images != null){
				deleteImage = images.mDelete;
				editImage = images.mEdit;
			}
		}
		mDeleteImage = toDrawable(deleteImage);
		mEditImage = toDrawable(editImage);
	}

	/** Shows the history list, newest first. */
	public void setHistory(){
		Log.d(TAG, "setHistory : ");

		List<SearchList> list = new ArrayList<SearchList>();
		List<TableSearchList> history = DatabaseAccess.getSearchHistory(mContext, mWidgetId, mPackageName);
		if(history != null){
			for(TableSearchList row : history){
				// list.size() before the add gives each row its 0-based position: the first row
				// gets column 0, the second 1.
				list.add(new SearchList(row.mWord, row.mRowId, list.size()));
			}
		}
		showList(list, SearchLibrary.LITVIEW_SEARCH);
	}

	public int getSearchHistoryCount(){
		return DatabaseAccess.getSearchHistoryCount(mContext, mWidgetId, mPackageName);
	}

	/** Asks, then deletes the whole history of this widget and package. */
	public void allHistoryDelete(){
		new AlertDialog.Builder(mActivity)
		.setTitle(mStrings.getStringData(Constants.KEY_ALL_DLELTE_TITLE))
		.setMessage(mStrings.getStringData(Constants.KEY_ALL_DLELTE_MSG))
		.setPositiveButton(mStrings.getStringData(Constants.KEY_DIALOG_ALL_DELETE), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				DatabaseAccess.deleteSearchHistoryAll(mContext, mWidgetId, mPackageName);
				// Reloading shows the emptied list at once instead of the deleted rows.
				setHistory();
			}
		})
		.setNegativeButton(mStrings.getStringData(Constants.KEY_DIALOG_CANCEL), null)
		.show();
	}

	/** Asks, then deletes one history row. */
	public void deleteHisory(String word, final int rowId){
		new AlertDialog.Builder(mActivity)
		.setTitle(word)
		.setMessage(mStrings.getStringData(Constants.KEY_HISTORY_DLELTE_MSG))
		.setPositiveButton(mStrings.getStringData(Constants.KEY_DIALOG_YES), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// rowId is the row's database id from SearchList.mRowId; the widget id and package
				// name keep the delete inside this widget's history.
				DatabaseAccess.deleteSearchHistory(mContext, rowId, mWidgetId, mPackageName);
				setHistory();
			}
		})
		.setNegativeButton(mStrings.getStringData(Constants.KEY_DIALOG_NO), null)
		.show();
	}

	public void startVoiceSearch(){
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		try {
			// setVoiceResultData does not check requestCode, so its caller must pass it only the
			// result of this request.
			mActivity.startActivityForResult(intent, Constants.REQUEST_CODE_VOICE);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "startVoiceSearch : " + e);
			// A device with no speech recognizer gets an error code instead of an uncaught
			// exception.
			mSearchLibrary.onCallback(SearchLibrary.ERROR_VOICE_RESULT);
		}
	}

	/** Shows the recognizer's words as a list without delete icons. */
	public void setVoiceResultData(int requestCode, int resultCode, Intent data){
		// A cancelled or failed recognition leaves the current list as it is; a result without a
		// word list shows an empty list.
		if((resultCode == Activity.RESULT_OK) && (data != null)){
			List<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			List<SearchList> list = new ArrayList<SearchList>();
			if(words != null){
				for(String word : words){
					list.add(new SearchList(word, -1, list.size()));
				}
			}
			showList(list, SearchLibrary.LITVIEW_VOICE);
		}
	}

	private void onTextChange(String text){
		// An empty field shows only the voice icon; any text shows the search and clear icons
		// instead.
		boolean empty = (text.length() == 0);
		setVisible(mSearchView, !empty);
		setVisible(mEditDeleteView, !empty);
		setVisible(mVoiceView, empty);
		if(empty){
			setHistory();
		}else if(Utils.getSuggestMode(mContext)){
			requestSuggest(text);
		}
	}

	/**
	 * The icon views are optional, so a view that was never set is skipped.
	 */
	private void setVisible(View view, boolean visible){
		if(view != null){
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private void search(String text){
		// Text left empty after both trims is neither stored nor searched.
		String word = text.replaceAll(Constants.TWO_BYTE_CHARACTER_TRIM, "").replaceAll(Constants.TWO_BYTE_CHARACTER_TRIM2, "");
		if(word.length() == 0){
			return;
		}
		Log.d(TAG, "search : " + word);

		// The trimmed word is stored in history before the browser opens it.
		DatabaseAccess.registeSearchHistory(mContext, mWidgetId, mPackageName, word, 0);
		mBrowser.startBrowser(word);
		if(mEasyTracker != null){
			mEasyTracker.sendEvent("search", "text", word, null);
		}
	}

	private void showList(List<SearchList> list, int listViewStatus){
		// Without setListView there is nowhere to show the rows, so the library gets an error code
		// instead.
		if(mListView == null){
			mSearchLibrary.onCallback(SearchLibrary.ERROR_NONE_SET_LISTVIEW);
			return;
		}
		mSearchList = list;
		// A fresh adapter is built for every list, with the icons prepared by setListImage.
		mListView.setAdapter(new ListAdapter(mActivity, this, mLayoutListResId, list, mDeleteImage, mEditImage));
		// Tells the library which list is now up: LITVIEW_SEARCH, LITVIEW_VOICE or
		// LITVIEW_SUGGEST.
		mSearchLibrary.onCallback(listViewStatus);
	}

	private Drawable toDrawable(byte[] image){
		if(image == null){
			return null;
		}
		return new BitmapDrawable(mActivity.getResources(), BitmapFactory.decodeByteArray(image, 0, image.length));
	}

	private void requestSuggest(final String text){
		// Each keystroke with suggestions on starts its own thread, so answers can arrive out of
		// order; showSuggest drops those whose text no longer matches the field.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					// The URL joins the base, the device language code, SUGGEST_URL_SUB and the
					// encoded text; with language en, that is base + "en" + SUGGEST_URL_SUB +
					// text.
					String url = System.getProperty(SUGGEST_URL_PROPERTY, Constants.SUGGEST_URL_MAIN)
							+ Locale.getDefault().getLanguage() + Constants.SUGGEST_URL_SUB
							+ URLEncoder.encode(text, Constants.CHARACTER_CODE);
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(Constants.SUGGEST_CONNECT_TIMEOUT);
					connection.setReadTimeout(Constants.SUGGEST_RESPONSE_TIMEOUT);
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					// read returns -1 at the end of the stream, which ends the loop; the buffer is
					// never empty, so a read returns at least one byte before the end.
					for(int n; (n = in.read(buffer)) > 0; ){
						out.write(buffer, 0, n);
					}
					in.close();

					Message msg = mHandler.obtainMessage(Constants.HANDLER_MSG_SUGGEST, text);
					// The reply is decoded with the same character set used to encode the query.
					msg.getData().putString("json", out.toString(Constants.CHARACTER_CODE));
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					// Failures, timeouts included, are only logged, so the list shown stays as it
					// was.
					Log.e(TAG, "requestSuggest : " + e);
				} finally {
					if(connection != null){
						connection.disconnect();
					}
				}
			}
		}).start();
	}

	private void showSuggest(String text, List<TableSearchList> words){
		// A late answer for text that is no longer in the field is dropped.
		if((words == null) || !text.equals(mEditText.getText().toString())){
			return;
		}
		List<SearchList> list = new ArrayList<SearchList>();
		for(TableSearchList word : words){
			// Suggestion rows carry row id -1 and their list position as column.
			list.add(new SearchList(word.mWord, -1, list.size()));
		}
		showList(list, SearchLibrary.LITVIEW_SUGGEST);
	}
}
