/*
 * Lets the user choose which installed launcher app to open among those whose package name
 * contains any of the "namespace" strings from the intent extras. The namespaces are joined into
 * one key in the "settings" preferences, and a package saved under that key opens at once if it
 * still has a launch intent. Otherwise getApplist collects the matches: none closes the activity,
 * one is launched directly, and several are listed through ListAdapter. Tapping a row launches
 * that app and, when the check box is ticked, saves it under the key as the default.
 */
package com.sytanor.earthmusicecology_search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zg.graph.libs.AppcationInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooserAcivity extends Activity implements View.OnClickListener {
	ListView list;
	ArrayList<AppcationInfo> appList = new ArrayList<AppcationInfo>();
	ListAdapter listAdapter;

	LinearLayout use_default;
	CheckBox checkbox;
	/**
	 * Substrings matched against package names; stays null when the intent carried no extras.
	 */
	String[] namespcae;

	/**
	 * Preference key for the saved choice; stays empty when there are no extras.
	 */
	String space = "";

	SharedPreferences sp;

	TextView titleView;
	String title = "選択してください";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle ext = getIntent().getExtras();
		if (ext != null) {
			namespcae = ext.getStringArray("namespace");
			// With no namespaces there is nothing to choose from, so the chooser closes.
			if (namespcae == null || namespcae.length == 0) {
				finish();
				return;
			}
			// The namespaces are joined with no separator, e.g. {"abc","de"} gives "abcde", the
			// same key as {"ab","cde"}, so those two lists share one saved choice.
			for (int i = 0; i < namespcae.length; i++) {
				space = space + namespcae[i];
			}
			title = ext.getString("title");
			if (title == null)
				title = "選択してください";
		}

		sp = getSharedPreferences("settings", MODE_PRIVATE);
		// 保存している値を取得して存在すれば終了
		String pak = sp.getString(space, null);
		if (pak != null) {
			// パッケージを取得
			PackageManager pm = getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(pak);
			// A saved package that is no longer launchable gives null here, and the normal chooser
			// flow runs instead.
			if (intent != null) {
				// すでに選択しているパッケージが存在すれば起動する
				startActivity(intent);
				finish();
				return;
			}
		}

		// getApplist returns null only when namespcae is null, which happens when the intent had
		// no extras.
		appList = getApplist();
		if (appList == null) {
			finish();
		} else if (appList.size() == 0) {
			finish();
		} else if (appList.size() == 1) {
			// 1つしかなければ起動
			PackageManager pm = getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(appList.get(0)
					.getPname());
			// If the single match has no launch intent, nothing opens, but the activity still
			// finishes.
			if (intent != null) {
				startActivity(intent);
			}
			finish();
		} else {
			setupUI();
		}

	}

	void setupUI() {
		setContentView(R.layout.activity_chooser);
		list = (ListView) findViewById(R.id.app_listview);
		use_default = (LinearLayout) findViewById(R.id.use_default);
		titleView = (TextView) findViewById(R.id.titleView);
		// The adapter reads appList directly, so the list must stay unchanged while it is on
		// screen.
		listAdapter = new ListAdapter(this);
		checkbox = (CheckBox) findViewById(R.id.checkBox);
		use_default.setOnClickListener(this);
		ItemClick itemClick = new ItemClick();

		list.setAdapter(listAdapter);
		list.setOnItemClickListener(itemClick);

		titleView.setText(title);

	}

	class ItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			PackageManager pm = getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(appList.get(position)
					.getPname());
			// The choice is saved before the app launches, so later runs with the same namespaces
			// skip the chooser.
			if (checkbox.isChecked())
				sp.edit()
						.putString(space,
								appList.get(position).getPname()).commit();
			startActivity(intent);
			finish();
		}

	}

	/**
	 * パッケージ名にnamespaceのいずれかを含むランチャーアプリの一覧を取得
	 *
	 * @return 該当アプリの一覧（namespaceがなければnull）
	 */
	private ArrayList<AppcationInfo> getApplist() {
		// A launcher activity is added once even if its package contains several namespaces,
		// because of the break; an app with several launcher activities gets one entry for each.
		ArrayList<AppcationInfo> pagList = new ArrayList<AppcationInfo>();
		try {
			if (namespcae == null) {
				// A null return, rather than an empty list, means there were no namespaces;
				// onCreate closes the activity in both cases.
				pagList = null;
			} else {
				PackageManager manager = this.getPackageManager();

				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

				List<ResolveInfo> apps = null;
				if (manager != null)
					apps = manager.queryIntentActivities(mainIntent, 0);

				if (apps != null) {
					for (ResolveInfo rs : apps) {
						for (int j = 0; j < namespcae.length; j++) {
							if (rs.activityInfo.packageName.contains(namespcae[j])) {
								AppcationInfo newInfo = new AppcationInfo();
								newInfo.setAppname(rs.loadLabel(manager)
										.toString());
								newInfo.setPname(rs.activityInfo.packageName);
								pagList.add(newInfo);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// If an exception occurs partway through the loop, the entries already collected are
			// still returned.
			e.printStackTrace();
		}
		return pagList;
	}

	@Override
	public void onClick(View v) {
		// A tap on the use_default row ticks or clears its check box.
		switch (v.getId()) {
		case R.id.use_default:
			if (checkbox.isChecked())
				checkbox.setChecked(false);
			else
				checkbox.setChecked(true);
			break;
		default:
			break;
		}
	}

	public class ListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public ListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Counts appList as it is now, so rows follow the activity's field.
			return appList.size();
		}

		@Override
		public Object getItem(int position) {
			return appList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewhold;

			// A new row view is inflated only when there is no recycled view; a recycled one
			// carries its ViewHolder as its tag.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.dialog_item, null);
				viewhold = new ViewHolder();

				viewhold.dialog_icon = (ImageView) convertView
						.findViewById(R.id.dialog_icon_iv);

				viewhold.dialog_text = (TextView) convertView
						.findViewById(R.id.dialog_text);
				convertView.setTag(viewhold);

			} else {
				viewhold = (ViewHolder) convertView.getTag();
			}

			try {
				// The icon is looked up on every bind; if the package is not found, the ImageView
				// keeps whatever it showed before.
				Drawable icon = getPackageManager().getPackageInfo(
						appList.get(position).getPname(), 0).applicationInfo
						.loadIcon(getPackageManager());
				viewhold.dialog_icon.setImageDrawable(icon);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			viewhold.dialog_text.setText(appList.get(position).getAppname());

			return convertView;
		}

		/**
		 * Holds the row's child views so that getView skips repeated findViewById calls on
		 * recycled rows.
		 */
		class ViewHolder {
			ImageView dialog_icon;
			TextView dialog_text;

		}
	}

}
