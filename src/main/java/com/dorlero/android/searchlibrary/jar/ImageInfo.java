/*
 * Carries the host's views, the list row layout id and two raw images into
 * SearchLibrary.setImageInfo. That method forwards each non-null view to ViewControl and wires the
 * list only when mListView is set and mLayoutListResId is above 0, so 0 means no list.
 */
package com.dorlero.android.searchlibrary.jar;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

public class ImageInfo {
	private String TAG = "ImageInfo";

	public EditText mEditText = null;
	public ImageView mIconView = null;
	public ImageView mSearchView = null;
	public ImageView mVoiceView = null;
	public ImageView mEditDeleteView = null;
	public ListView mListView = null;
	public int mLayoutListResId = 0;
	public byte[] mListDeleteImage = null;
	public byte[] mListEditImage = null;

	public ImageInfo(EditText editText, ImageView iconView,
			ImageView searchView, ImageView voiceView, ImageView editDeleteView, 
			ListView listView, int layoutListResId,
			byte[] listDeleteImage, byte[] listEditImage){

		mEditText = editText;
		mIconView = iconView;
		mSearchView = searchView;
		mVoiceView = voiceView;
		mEditDeleteView = editDeleteView;
		mListView = listView;
		mLayoutListResId = layoutListResId;
		mListDeleteImage = listDeleteImage;
		mListEditImage = listEditImage;
	}
}
