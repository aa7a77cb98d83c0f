/*
 * Binds search entries to list rows: every direct TextView child of a row shows the entry's word
 * at the stored font size, and ImageView children tagged "delete" or "edit" get their image and a
 * click listener. Each such image keeps the entry's mColumn under a keyed tag, which the listeners
 * read back to index mSearchList and hand the word to ViewControl, along with the row id for
 * deletion.
 */
package com.dorlero.android.searchlibrary.jar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlero.android.searchlibrary.jar.util.Log;
import com.dorlero.android.searchlibrary.jar.util.Utils;

import java.util.List;

public class ListAdapter extends ArrayAdapter<SearchList> {
	private static final String TAG = "ListAdapter";
	
	private ViewControl mViewControl = null;
	private Context mContext = null;
	private Activity mActivity = null;
	private List<SearchList> mSearchList = null;
	private int mLayoutListResId;
	private Drawable mDeleteImage = null;
	private Drawable mEditImage = null;
	private LayoutInflater mInflater = null;
	
	public ListAdapter(Activity activity , ViewControl viewControl, int layoutListResId,
			List<SearchList> searchList, Drawable deleteImage, Drawable editImage) {
		super(activity, layoutListResId , searchList);

		Log.d(TAG, "ListAdapter : ");
		
		mActivity = activity;
		mViewControl = viewControl;
		mLayoutListResId = layoutListResId;
		mSearchList = searchList;
		mDeleteImage = deleteImage;
		mEditImage = editImage;
		
		mContext = mActivity.getApplicationContext();
		
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d(TAG, "getView : position is " + position + " convertView is " + convertView);
		
		View tempView = convertView;
		
		// Recycled rows are reused as they are; text, images, listeners and delete visibility are
		// all set again below, so no earlier entry's data survives.
		if(tempView == null){
			tempView = mInflater.inflate(mLayoutListResId, null);
		}

		// Read once per row, so a changed font size shows on rows as they are next bound.
		int fontSize = Utils.getLitViewFontSize(mContext);
		
		SearchList searchData = getItem(position);
		
		// Only direct children are scanned; views nested inside a child group are not bound.
		for(int count = 0; count < ((ViewGroup)tempView).getChildCount(); count++ ){

			View childView = ((ViewGroup)tempView).getChildAt(count);
			Log.d(TAG, "getView : childView is childView " + childView);

			if(childView instanceof TextView){
				TextView text = (TextView)childView;
				text.setText(searchData.mWord);
				text.setTextSize(fontSize);
			}
			
			if(childView instanceof ImageView){
				
				ImageView image = (ImageView)childView;
				
				// Every ImageView child must carry a tag here, since getTag() is compared without
				// a null check.
				if(image.getTag().equals("delete")){
					
					// rows with row id -1 cannot be deleted
					if(-1 != searchData.mRowId ){
						
						image.setBackgroundDrawable(mDeleteImage);
						// The layout id serves as the tag key because setTag(int, Object) accepts
						// only an application resource id as key.
						image.setTag(mLayoutListResId, searchData.mColumn);
						image.setOnClickListener(mDeleteViewListner);
						// Set visible explicitly because a recycled row may have been hidden for a
						// -1 entry.
						image.setVisibility(View.VISIBLE);
					}else{
						image.setVisibility(View.GONE);
					}
				}else{
					if(image.getTag().equals("edit")){
						
						image.destroyDrawingCache();
						image.setBackgroundDrawable(mEditImage);
						image.setTag(mLayoutListResId, searchData.mColumn);
						image.setOnClickListener(mEditViewListner);
					}
				}
			}
		}
		
		return tempView;
	}

	private android.view.View.OnClickListener mDeleteViewListner = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Log.d(TAG, "mDeleteViewListner : onClick view is " + v);
			
			// The stored value is used as an index into mSearchList, so mColumn must equal the
			// entry's position in that list.
			int touchTag = (Integer)v.getTag(mLayoutListResId);

			SearchList searchData = mSearchList.get(touchTag);
			String wordData = searchData.mWord;
			int rowId = searchData.mRowId;

			Log.v(TAG, "mDeleteViewListner : onClick : wordData is " + wordData);
			
			mViewControl.deleteHisory(wordData, rowId);
		}
	};
	
	private android.view.View.OnClickListener mEditViewListner = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Log.d(TAG, "mEditViewListner : onClick : view is " + v);
			
			int touchTag = (Integer)v.getTag(mLayoutListResId);
			
			SearchList searchData = mSearchList.get(touchTag);
			String wordData = searchData.mWord;
			
			Log.v(TAG, "mEditViewListner : onClick : word is " + wordData);
			
			mViewControl.setEditText(wordData);
		}
	};
}
