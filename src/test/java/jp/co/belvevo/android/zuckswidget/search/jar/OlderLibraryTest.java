/*
 * Tests the app's older search library against the search activity's views. bind() points a
 * BelvevoSearch at the activity's field, buttons, list and row layout, with the URL resource and
 * ref "old", so searches open URL plus the word. History goes through BelvevoSearchHistory, which
 * tests open and query directly. The last test drives two clear-history dialogs: one for the new
 * library's store and one for the older one's.
 */
package jp.co.belvevo.android.zuckswidget.search.jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlero.android.searchlibrary.jar.SearchLibrary;
import com.sytanor.earthmusicecology_search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cn.zg.graph.libs.UtilSearchLibrary;
import cn.zg.graph.libs.BelvevoSrarch;
import cn.zg.graph.libs.zMovieClip;
import jp.co.belvevo.android.zuckswidget.search.BelvevoSearchActivity;

@RunWith(RobolectricTestRunner.class)
public class OlderLibraryTest {

	/**
	 * setStringResId with "old" yields this prefix; the searched word is appended after Keywords=.
	 */
	static final String URL = "http://search.example/search?ref=old&Keywords=";

	/**
	 * JUnit makes a new instance for each test, so each test gets its own resumed activity.
	 */
	BelvevoSearchActivity activity = Robolectric.buildActivity(BelvevoSearchActivity.class).setup().get();

	/**
	 * These ids are views the search screen already inflated, so the older library works on the
	 * same field, buttons and list.
	 */
	BelvevoSearch bind() {
		BelvevoSearch search = new BelvevoSearch(activity);
		search.setSearchLayout(R.id.belvevo_search_editText, R.id.belvevo_search_btn, R.id.belvevo_search_speak_btn, R.id.listview);
		search.setListLayout(R.layout.belvevo_search_list, R.id.list_text, R.id.list_delete, R.id.list_edit);
		search.setStringResId(R.string.belvevo_search_url, "old");
		search.setListDeleteString(R.string.search_dialog_delete_content, R.string.search_dialog_delete_yes, R.string.search_dialog_delete_no);
		return search;
	}

	String opened() {
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	ListView list() {
		ListView listView = (ListView) activity.findViewById(R.id.listview);
		shadowOf(listView).populateItems();
		return listView;
	}

	String word(int position) {
		// Reads the rendered row text, since this adapter's items are the older library's type,
		// not SearchList.
		return ((TextView) list().getChildAt(position).findViewById(R.id.list_text)).getText().toString();
	}

	@Test
	public void searchesSavesListsEditsAndDeletes() {
		BelvevoSearch search = bind();
		// the older library is under test here, not the new screen's suggestions
		SearchLibrary.setSuggestMode(activity, false);
		EditText edit = (EditText) activity.findViewById(R.id.belvevo_search_editText);
		edit.setText("tokyo");
		activity.findViewById(R.id.belvevo_search_btn).performClick();
		assertEquals(URL + "tokyo", opened());
		edit.setText("osaka");
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(URL + "osaka", opened());
		// Three spaces count as blank and open nothing.
		edit.setText("   ");
		activity.findViewById(R.id.belvevo_search_btn).performClick();
		assertNull(opened());

		search.setSearchHistoryList();
		// Two rows, so the blank was not saved; the newest comes first, osaka then tokyo.
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("osaka", word(0));
		assertEquals("tokyo", word(1));

		// The edit button copies that row's word into the field.
		list().getChildAt(1).findViewById(R.id.list_edit).performClick();
		assertEquals("tokyo", edit.getText().toString());

		list().getChildAt(0).findViewById(R.id.list_delete).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("osaka", shadowOf(dialog).getTitle());
		// Yes removes osaka, leaving tokyo as the only row.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("tokyo", word(0));

		// Tapping the row searches its word again.
		shadowOf(list()).performItemClick(0);
		assertEquals(URL + "tokyo", opened());
		search.delete();
	}

	@Test
	public void historyKeepsTwentyNewest() {
		BelvevoSearchBrowser browser = new BelvevoSearchBrowser(activity);
		browser.setStringResId(R.string.belvevo_search_url, "old");
		for (int i = 0; i < 22; i++) {
			// 22 distinct words are searched, then w0 a second time.
			browser.startBrowser("w" + i);
		}
		browser.startBrowser("w0");
		BelvevoSearchHistory history = BelvevoSearchHistory.getInstance(activity);
		history.open();
		Cursor cursor = history.selectAll("100");
		// 20 rows, although 22 distinct words were searched, so the excess older entries are gone.
		assertEquals(20, cursor.getCount());
		cursor.moveToFirst();
		// The repeated search, w0, comes first as the newest.
		assertEquals("w0", cursor.getString(cursor.getColumnIndex("searchword")));
		cursor.close();
		history.close();
	}

	@Test
	public void voiceResultsShowWithoutDelete() {
		BelvevoSearch search = bind();
		Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("kobe", "nara")));
		// RESULT_OK with two phrases lists them in order: kobe at row 0, nara at row 1.
		search.setVoiceResultList(data, Activity.RESULT_OK);
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("nara", word(1));
		// Voice rows have no delete button.
		assertEquals(View.GONE, list().getChildAt(1).findViewById(R.id.list_delete).getVisibility());
		// that row's view, reused for a history word, shows its delete button again
		BelvevoSearchAdapter history = new BelvevoSearchAdapter(activity, search, R.layout.belvevo_search_list,
				Arrays.asList(new BelvevoSearchList("kobe", 0, 1)));
		history.setListResId(R.id.list_text, R.id.list_delete, R.id.list_edit, R.string.search_dialog_delete_content,
				R.string.search_dialog_delete_yes, R.string.search_dialog_delete_no);
		View reused = history.getView(0, list().getChildAt(1), list());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.list_delete).getVisibility());
	}

	@Test
	public void clearHelpersAskThenEmptyHistory() throws Exception {
		// UtilSearchLibrary: the search screen's history (widget 19, this package)
		com.dorlero.android.searchlibrary.jar.database.DatabaseAccess.registeSearchHistory(activity, 19, activity.getPackageName(), "kept?", 0);
		// Confirming with Yes empties widget 19's history for this package.
		UtilSearchLibrary.ClearHistoryDialog(activity);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, SearchLibrary.getSearchHistoryCount(activity, 19, activity.getPackageName()));

		// BelvevoSrarch (through ZSDeleteAsyncTask): the older library's history
		BelvevoSearchBrowser browser = new BelvevoSearchBrowser(activity);
		browser.setStringResId(R.string.belvevo_search_url, "old");
		browser.startBrowser("a");
		browser.startBrowser("b");
		// This static context is assigned before ClearDialog is shown.
		zMovieClip.context = activity.getApplicationContext();
		BelvevoSrarch.ClearDialog(activity);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The older helper's dialog has the same "Clear History" title as the new screen.
		assertEquals("Clear History", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// the delete runs on AsyncTask's serial executor: wait for what was queued before this
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in submission order, so this marker runs only
		// after the delete queued by the Yes click has finished.
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// Fails if the marker has not run within five seconds.
		assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
		BelvevoSearchHistory history = BelvevoSearchHistory.getInstance(activity);
		history.open();
		// Both searches, a and b, are gone from the older store.
		assertEquals(0, history.selectAll("100").getCount());
		history.close();
	}
}
