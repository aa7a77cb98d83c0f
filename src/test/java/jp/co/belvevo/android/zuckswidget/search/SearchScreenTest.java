/*
 * Robolectric tests that drive the search activity as a user would and check the URLs it opens,
 * the rows its list shows and the dialogs it raises. Each helper that changes the screen drains
 * the main looper afterwards, so work the activity posts has run before the next assertion. list()
 * also populates the ListView, so child row views exist. Before each test a loopback suggest
 * server is started and its URL is published in a system property, which is cleared after the
 * test. Some tests call SearchLibrary and DatabaseAccess directly to check settings and stored
 * history without the screen.
 */
package jp.co.belvevo.android.zuckswidget.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.dorlero.android.searchlibrary.jar.ListAdapter;
import com.dorlero.android.searchlibrary.jar.SearchLibrary;
import com.dorlero.android.searchlibrary.jar.SearchList;
import com.dorlero.android.searchlibrary.jar.ViewControl;
import com.dorlero.android.searchlibrary.jar.util.Constants;
import com.sytanor.earthmusicecology_search.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import replacements.SuggestServer;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

	/**
	 * Expected opened URLs are this prefix plus a ref part, then "&Keywords=" and the form-encoded
	 * words. The ref part is "emesearch" alone, or "w1_emesearch" when the intent carries RefValue
	 * "w1".
	 */
	static final String URL = "http://search.example/search?ref=";

	/**
	 * A new server for each test: created in startSuggestServer and stopped in stopSuggestServer.
	 */
	SuggestServer server;

	/** Typed words with suggest mode on go to this machine's suggest server, never outside. */
	@Before
	public void startSuggestServer() throws Exception {
		// start() binds a free loopback port, so url() is only known after it. The property is set
		// before any test launches the activity.
		server = SuggestServer.start();
		System.setProperty(ViewControl.SUGGEST_URL_PROPERTY, server.url());
	}

	@After
	public void stopSuggestServer() {
		// Cleared before stopping, so no later code reads the URL of a server that is gone.
		System.clearProperty(ViewControl.SUGGEST_URL_PROPERTY);
		server.stop();
	}

	static Activity launch(Intent intent) {
		// setup() takes the activity through create, start and resume. The idle then runs whatever
		// those steps posted to the main looper, so callers get a settled screen.
		ActivityController<BelvevoSearchActivity> controller = Robolectric.buildActivity(BelvevoSearchActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	static Activity launch() {
		// No extras, so the ref part of the opened URL is plain "emesearch".
		return launch(new Intent(RuntimeEnvironment.getApplication(), BelvevoSearchActivity.class));
	}

	static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.belvevo_search_editText)).setText(text);
		// setText fires the field's text watchers, and idling runs what they post, such as the
		// switch between history and suggestions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(Activity activity) {
		ListView listView = (ListView) activity.findViewById(R.id.listview);
		// Builds the row views from the adapter without a layout pass, so getChildAt(position)
		// returns a row whose icons can be clicked.
		shadowOf(listView).populateItems();
		return listView;
	}

	static String row(ListView listView, int position) {
		// Reads the adapter item rather than the row view, so it works at any position. It expects
		// the new library's SearchList items and throws ClassCastException on any other type.
		return ((com.dorlero.android.searchlibrary.jar.SearchList) listView.getAdapter().getItem(position)).mWord;
	}

	static String opened(Activity activity) {
		// Removes the intent from the recorded queue, so each start is seen once. Null means
		// nothing has started since the last call.
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	static void tapDialogButton(int which) {
		// Takes the newest dialog, so it must follow the click that raised it. `which` is one of
		// the AlertDialog.BUTTON_ constants.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchButtonOpensBrowserAndWordHeadsHistory() {
		// Surrounding spaces are trimmed: "  tokyo " gives Keywords=tokyo. The second launch is a
		// new activity over the same stored data, so its row 0 shows that the history survived.
		Activity activity = launch();
		type(activity, "  tokyo ");
		activity.findViewById(R.id.belvevo_search_btn).performClick();
		assertEquals(URL + "emesearch&Keywords=tokyo", opened(activity));

		Activity again = launch();
		assertEquals("tokyo", row(list(again), 0));
	}

	@Test
	public void enterKeyAndRowTapSearchAndBlankOpensNothing() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelvevoSearchActivity.class);
		intent.putExtra("RefValue", "w1");
		Activity activity = launch(intent);
		EditText edit = (EditText) activity.findViewById(R.id.belvevo_search_editText);

		// An ASCII space, the ideographic space U+3000 and another ASCII space. Nothing opens, so
		// both kinds of space count as blank.
		type(activity, " \u3000 ");
		activity.findViewById(R.id.belvevo_search_btn).performClick();
		assertNull(opened(activity));

		type(activity, "caf\u00e9 bar");
		// The keyboard's search action searches just as the button does.
		edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		// Form encoding: é becomes its UTF-8 bytes as %C3%A9, and the space becomes +.
		assertEquals(URL + "w1_emesearch&Keywords=caf%C3%A9+bar", opened(activity));

		// An empty field shows the history, with the last search first.
		type(activity, "");
		ListView listView = list(activity);
		assertEquals("caf\u00e9 bar", row(listView, 0));
		// Tapping a history row searches its word again with the same RefValue.
		shadowOf(listView).performItemClick(0);
		assertEquals(URL + "w1_emesearch&Keywords=caf%C3%A9+bar", opened(activity));
	}

	@Test
	public void historyEditDeleteAndClearAll() {
		// Set before launch so the list draws with it; the row text size then reads 30.
		SearchLibrary.setLitViewFontSize(RuntimeEnvironment.getApplication(), 30);
		Activity activity = launch();
		for (String word : new String[] { "one", "two", "three" }) {
			type(activity, word);
			activity.findViewById(R.id.belvevo_search_btn).performClick();
		}
		type(activity, "");
		ListView listView = list(activity);
		// Three distinct words give three rows.
		assertEquals(3, listView.getAdapter().getCount());
		assertEquals(30, ((android.widget.TextView) listView.getChildAt(0).findViewById(R.id.list_text)).getTextSize(), 0.01);
		// The clear-all button shows while there is history, and it hides again once the history
		// is emptied.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_history_clr).getVisibility());

		// edit icon puts the word in the field
		String word = row(listView, 0);
		listView.getChildAt(0).findViewWithTag("edit").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		EditText edit = (EditText) activity.findViewById(R.id.belvevo_search_editText);
		assertEquals(word, edit.getText().toString());
		// The cursor is placed after the copied word.
		assertEquals(edit.length(), edit.getSelectionStart());

		// delete icon asks; No keeps the row, Yes removes it
		type(activity, "");
		listView = list(activity);
		word = row(listView, 1);
		listView.getChildAt(1).findViewWithTag("delete").performClick();
		// The confirm dialog's title is the word to delete.
		assertEquals(word, shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
		// No leaves all three rows in place.
		assertEquals(3, list(activity).getAdapter().getCount());
		list(activity).getChildAt(1).findViewWithTag("delete").performClick();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		listView = list(activity);
		assertEquals(2, listView.getAdapter().getCount());
		// Neither remaining row is the deleted word.
		assertFalse(word.equals(row(listView, 0)) || word.equals(row(listView, 1)));

		// clear-all asks, then empties the list and hides itself
		activity.findViewById(R.id.btn_history_clr).performClick();
		assertEquals("Clear History", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, list(activity).getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_history_clr).getVisibility());
	}

	@Test
	public void firstStartKeepsTwentyAndMigratesOldHistory() {
		Context context = RuntimeEnvironment.getApplication();
		// Builds an older-format history file, searchhistory.db with table history, which the
		// first launch migrates and then deletes.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("searchhistory.db"), null);
		old.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, searchword TEXT, datetime TEXT)");
		for (int i = 0; i < 25; i++) {
			ContentValues values = new ContentValues();
			values.put("searchword", "old" + i);
			// %02d zero-pads the seconds, so the text timestamps sort in insert order: "00:00:05"
			// comes before "00:00:10", and old24 is the newest.
			values.put("datetime", String.format("2013-01-01 00:00:%02d", i));
			old.insert("history", null, values);
		}
		old.close();

		ListView listView = list(launch());
		// The first start sets the maximum to 20 and keeps the 20 newest of the 25 rows: old24
		// down to old5, dropping old0 to old4.
		assertEquals(20, SearchLibrary.getSearchHistoryMaxCount(context));
		assertEquals(20, listView.getAdapter().getCount());
		assertEquals("old24", row(listView, 0));
		assertEquals("old5", row(listView, 19));
		assertFalse(context.getDatabasePath("searchhistory.db").exists());

		// a first creation that fails part way leaves the file unmarked, to be built at the next open
		context.deleteDatabase("SearchLibrary.sqlite");
		// The library's file is recreated holding one table, with its user_version left at 0.
		SQLiteDatabase stray = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("SearchLibrary.sqlite"), null);
		stray.execSQL("CREATE TABLE tbl_listview_image (_id INTEGER)");
		stray.close();
		launch();
		stray = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("SearchLibrary.sqlite"), null);
		// getVersion reads SQLite's user_version. A value still at 0 after a launch means the
		// library did not mark this file as built.
		assertEquals(0, stray.getVersion());
		stray.close();
	}

	@Test
	public void voiceResultsListWithoutDeleteAndSearch() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelvevoSearchActivity.class);
		// SearchType "voice" makes the activity ask for speech recognition as soon as it starts.
		intent.putExtra("SearchType", "voice");
		Activity activity = launch(intent);
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		assertEquals(Constants.REQUEST_CODE_VOICE, asked.requestCode);

		// cancelled: the history list stays
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, list(activity).getAdapter().getCount());

		// The speak button starts recognition again.
		activity.findViewById(R.id.belvevo_search_speak_btn).performClick();
		asked = shadowOf(activity).getNextStartedActivityForResult();
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("osaka", "osaka castle")));
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
		// Idle so the list update posted after the result runs.
		shadowOf(Looper.getMainLooper()).idle();
		ListView listView = list(activity);
		assertEquals(2, listView.getAdapter().getCount());
		// Recognised phrases are listed without a delete icon.
		assertEquals(View.GONE, listView.getChildAt(0).findViewWithTag("delete").getVisibility());
		// that row's view, reused for a history word, shows its delete icon again
		View reused = new ListAdapter(activity, null, R.layout.belvevo_search_list,
				Arrays.asList(new SearchList("kobe", 1, 0)), null, null).getView(0, listView.getChildAt(0), listView);
		assertEquals(View.VISIBLE, reused.findViewWithTag("delete").getVisibility());
		// There is no clear-all button while voice results are shown.
		assertEquals(View.GONE, activity.findViewById(R.id.btn_history_clr).getVisibility());
		shadowOf(listView).performItemClick(1);
		// Tapping the second phrase searches it, with its space encoded as +.
		assertEquals(URL + "emesearch&Keywords=osaka+castle", opened(activity));
	}

	@Test
	public void suggestionsComeFromServerOnlyInSuggestMode() throws Exception {
		Activity activity = launch();
		// "tok" matches four of the server's words: tokyo, tokyo tower, tokyo station and tokyo
		// weather. They come back in the server's list order, so row 3 is tokyo weather.
		type(activity, "tok");
		// With text in the field, the search and clear-text buttons show and the speak button
		// hides.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.belvevo_search_btn).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.search_edit_delete).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.belvevo_search_speak_btn).getVisibility());
		// Suggestions arrive from a background request, so the test polls rather than reading
		// once.
		ListView listView = awaitRows(activity, 4);
		assertEquals("tokyo", row(listView, 0));
		assertEquals("tokyo weather", row(listView, 3));
		// Suggestion rows have no delete icon.
		assertEquals(View.GONE, listView.getChildAt(0).findViewWithTag("delete").getVisibility());

		// the clear-text view empties the field and brings the history back
		activity.findViewById(R.id.search_edit_delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Zero rows, because this test stored no history.
		assertEquals(0, list(activity).getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.belvevo_search_speak_btn).getVisibility());

		// With suggest mode off, the same text must bring no suggestions.
		SearchLibrary.setSuggestMode(activity, false);
		type(activity, "tok");
		// Gives any request time to return before the check for zero rows.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list(activity).getAdapter().getCount());
	}

	static ListView awaitRows(Activity activity, int rows) throws InterruptedException {
		// Polls up to 100 times, 20 ms apart (about two seconds), idling the looper each time so
		// posted results apply. It returns the list even when the count is never reached, leaving
		// the failure to the caller's assertions.
		for (int i = 0; i < 100 && list(activity).getAdapter().getCount() != rows; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list(activity);
	}

	@Test
	public void settingsRoundTripAndRefuseOutOfRange() {
		Context context = RuntimeEnvironment.getApplication();
		// Fresh application data starts with suggest mode on and the constants' defaults.
		assertTrue(SearchLibrary.getSuggestMode(context));
		assertEquals(Constants.DEFAULT_HISTORY_COUNT, SearchLibrary.getSearchHistoryMaxCount(context));
		assertEquals(Constants.DEFAULT_LISTVIEW_FONTSIZE, SearchLibrary.getLitViewFontSize(context));

		SearchLibrary.setSuggestMode(context, false);
		assertFalse(SearchLibrary.getSuggestMode(context));
		// partial inserts keep the other defaults
		assertEquals(Constants.DEFAULT_HISTORY_COUNT, SearchLibrary.getSearchHistoryMaxCount(context));

		// The history maximum accepts both ends, 0 and 100. Both 101 and -1 return false and leave
		// the stored 100.
		assertTrue(SearchLibrary.setSearchHistoryMaxCount(context, 0));
		assertTrue(SearchLibrary.setSearchHistoryMaxCount(context, 100));
		assertFalse(SearchLibrary.setSearchHistoryMaxCount(context, 101));
		assertFalse(SearchLibrary.setSearchHistoryMaxCount(context, -1));
		assertEquals(100, SearchLibrary.getSearchHistoryMaxCount(context));

		// Font size 48 is accepted; 0 and 49 are refused, keeping 48.
		assertTrue(SearchLibrary.setLitViewFontSize(context, 48));
		assertFalse(SearchLibrary.setLitViewFontSize(context, 0));
		assertFalse(SearchLibrary.setLitViewFontSize(context, 49));
		assertEquals(48, SearchLibrary.getLitViewFontSize(context));
		// Changing the other settings left suggest mode off.
		assertFalse(SearchLibrary.getSuggestMode(context));
	}

	@Test
	public void historyIsKeptPerWidgetAndPackageAndPrunedToMax() {
		Context context = RuntimeEnvironment.getApplication();
		// A limit of two makes pruning visible after a third word.
		SearchLibrary.setSearchHistoryMaxCount(context, 2);
		// The last argument orders entries: larger values count as newer, so w3 at 60 ends up
		// ahead of w1 at 50.
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 1, "a", "w1", 10);
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 1, "a", "w2", 20);
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 2, "a", "w1", 30);
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 1, "b", "w1", 40);
		// the same word only moves up
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 1, "a", "w1", 50);
		// Registering w1 again adds no row: (1, "a") still holds only w1 and w2.
		assertEquals(2, SearchLibrary.getSearchHistoryCount(context, 1, "a"));
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(context, 1, "a", "w3", 60);
		// Adding w3 prunes back to two by dropping w2, the oldest, leaving w3 then w1.
		assertEquals(2, SearchLibrary.getSearchHistoryCount(context, 1, "a"));
		assertEquals("w3", com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.getSearchHistory(context, 1, "a").get(0).mWord);
		assertEquals("w1", com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.getSearchHistory(context, 1, "a").get(1).mWord);

		// Only widget 1 of package "a" is emptied; the other two entries remain.
		SearchLibrary.allHistoryDelete(context, 1, "a");
		assertEquals(0, SearchLibrary.getSearchHistoryCount(context, 1, "a"));
		assertEquals(1, SearchLibrary.getSearchHistoryCount(context, 2, "a"));
		assertEquals(1, SearchLibrary.getSearchHistoryCount(context, 1, "b"));
	}

	@Test
	public void enterKeySearches() {
		Activity activity = launch();
		type(activity, "kyoto");
		EditText edit = (EditText) activity.findViewById(R.id.belvevo_search_editText);
		// A hardware Enter key-down on the field also searches.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(URL + "emesearch&Keywords=kyoto", opened(activity));
	}
}
