/*
 * Wipes the search history and offers a confirmation dialog that triggers the wipe. Clear deletes
 * rows from the BelvevoSearchHistory database on a background ZSDeleteAsyncTask and also calls
 * SearchLibrary.allHistoryDelete, both through the static zMovieClip.context, so that context must
 * be set before Clear runs. ClearDialog loads localized strings, shows a two-button dialog and
 * calls Clear only from the positive button.
 */
package cn.zg.graph.libs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorlero.android.searchlibrary.jar.SearchLibrary;

import jp.co.belvevo.android.zuckswidget.search.jar.BelvevoSearchHistory;

public class BelvevoSrarch {
	
	public static void Clear()
	{

		BelvevoSearchHistory mDatabase = BelvevoSearchHistory
				.getInstance(zMovieClip.context);
		// execute returns at once and the row deletion runs on a background thread, so the library
		// call on the next line does not wait for it.
		new ZSDeleteAsyncTask(mDatabase).execute("DELETE");
		SearchLibrary.allHistoryDelete(zMovieClip.context, 19, zMovieClip.context.getPackageName());
	}
	
	public static void ClearDialog(Context mContext)
	{
		String message = "Clear History";
		String title = "All clear from search history?";
		String yes = "Clear History";
		String no = "Cancel";
		// The English defaults above are kept if a lookup throws; strings loaded before the
		// failing lookup keep their localized values.
		try
		{
			 message =mContext.getResources().getString(zMovieClip.getStringId("zukcs_search_delete_all_message")); 
			title =mContext.getResources().getString(zMovieClip.getStringId("zukcs_search_delete_all_message_title")); 
			yes =mContext.getResources().getString(zMovieClip.getStringId("zukcs_search_delete_all_message_yes")); 
			no =mContext.getResources().getString(zMovieClip.getStringId("zukcs_search_delete_all_message_no")); 
		}
		catch(Exception ex)
		{
			
		}
		Dialog alertDialog = new AlertDialog.Builder(mContext)
				.setTitle(message)
				.setMessage(title)
				.setPositiveButton(yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Only the positive button clears history; the negative button and
								// cancelling just dismiss the dialog.
								Clear();
								dialog.dismiss();
							}
						})
				.setNegativeButton(no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				}).create();
		alertDialog.show();
	}
}
