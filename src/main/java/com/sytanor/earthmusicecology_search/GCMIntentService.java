/*
 * Handles GCM callbacks for the app. Registration events go to ServerUtilities, and each incoming
 * message's "message" extra is parsed as JSON into a Message. generateNotification then routes on
 * send_type: 0 posts a status-bar notification, 1 opens PopUpActivity and falls back to the
 * notification when that activity is not found, and other values do nothing. The target of a
 * notification tap depends on url: the fixed prefix opens WebViewActivity, an empty url launches
 * this app, and any other url opens in an ACTION_VIEW handler.
 */
package com.sytanor.earthmusicecology_search;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	@SuppressWarnings("hiding")
	private static final String TAG = "GCMIntentService";

	public GCMIntentService() {
		// The same sender ID literal that GCMReceive passes to GCMRegistrar.register.
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered");
		// GCMに端末を登録した時にレジストレーションIDをサーバに登録

		ServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		// The server-side unregister runs only when the server registration is recorded as done.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			// GCMの登録を解除した時にサーバの登録を解除
			ServerUtilities.unregister(context, registrationId);
		} else {
			// This callback results from the call to unregister made on
			// ServerUtilities when the registration to the server failed.
			Log.i(TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// //////////////////通知を表示/////////////////////
		Log.i(TAG, "Received message");
		// Logged at verbose level so the raw payload can be inspected.
		Log.v(TAG, String.valueOf(intent.getExtras()));
		
		if (intent.getExtras() != null) {

			String msg_str = intent.getExtras().getString("message", "");
			try {
				// A missing "message" extra reads as empty; it and bad JSON are logged and no notification is shown.
				Message msg = new Message(new JSONObject(msg_str));
				generateNotification(context, msg);
				return;
			} catch (JSONException e) { 
				e.printStackTrace();
			}
		}
		return;
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		// The superclass result is returned unchanged, so GCMBaseIntentService decides whether to
		// retry.
		return super.onRecoverableError(context, errorId);
	}

	class Message {
		/**
		 * id is both the PendingIntent request code and the notification ID, so a later message
		 * with the same id replaces the earlier notification and its tap target.
		 */
		int id;
		int send_type;
		String title;
		String des;
		String url;

		/**
		 * All five keys must be present; getInt and getString throw JSONException for a missing
		 * key, and onMessage catches it, so no notification is shown.
		 */
		public Message(JSONObject json_object) throws JSONException {
			this.id = json_object.getInt("id");
			this.send_type = json_object.getInt("send_type");
			this.title = json_object.getString("title");
			this.des = json_object.getString("des");
			this.url = json_object.getString("url");
		}
	}

	/**
	 * Create a notification to inform the user that server has sent a message.
	 */
	private static void generateNotification(Context context, Message msg) {

		// Only 0 and 1 are handled; any other send_type drops the message without logging.
		switch (msg.send_type) {
		case 0:
			ShowNotification(context, msg);
			break;
		case 1:
			ShowPopUp(context, msg);
			break;
		}
	}

	static void ShowPopUp(Context context, Message msg) {
		Intent i = new Intent();
		// The class name is built from the package name, so PopUpActivity must sit in the app's
		// root package.
		i.setClassName(context.getPackageName(), context.getPackageName()+".PopUpActivity");
		// NEW_TASK is needed because the activity is started from a service context rather than
		// from an activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("url", msg.url);
		i.putExtra("title", msg.title);
		i.putExtra("des", msg.des);

		List<ResolveInfo> list;
		// Checks that PopUpActivity exists before starting it.
		list = context.getPackageManager().queryIntentActivities(i,
				PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() > 0) {
			context.startActivity(i);
		} else {
			// ポップアップがなければノーティフィケーション
			ShowNotification(context, msg);
		}
	}

	static void ShowNotification(Context context, Message msg) {

		int icon = R.drawable.ic_status;

		// The current time becomes the notification timestamp.
		long when = System.currentTimeMillis();

		// 通知のマネージャのインスタンス取得
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(NOTIFICATION_SERVICE);

		Notification notification = new Notification(icon, msg.title, when);

		String title = msg.title;

		Intent notificationIntent = new Intent(android.content.Intent.ACTION_VIEW);

		// When url is null, no notification is posted at all.
		if (msg.url != null) {
			
			// e.g. a url with this prefix opens WebViewActivity with the url in its "url" extra,
			// "" launches this app, and any other url goes to whatever app handles ACTION_VIEW for
			// it.
			if (msg.url.startsWith("http://notify.example/")) {
				// 自分のアプリを開けるようにする
				notificationIntent  = new Intent();
				// Also built from the package name, so WebViewActivity must sit in the root
				// package.
				notificationIntent.setClassName(context.getPackageName(), context.getPackageName()+".WebViewActivity");
				notificationIntent.putExtra("url", msg.url);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (msg.url.length() == 0) { // URLがない場合自分のアプリを起動
				PackageManager manager = context.getPackageManager();
				notificationIntent = manager
						.getLaunchIntentForPackage(context.getPackageName());
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else { 
				// ブラウザを開けるようにする
				notificationIntent = new Intent(android.content.Intent.ACTION_VIEW);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notificationIntent.setData(Uri.parse(msg.url));
			}

			// Request code msg.id keeps each notification's PendingIntent, and its url, apart.
			PendingIntent intent = PendingIntent.getActivity(context, msg.id,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification.setLatestEventInfo(context, title, msg.des, intent);
			// AUTO_CANCEL removes the notification once it is tapped; defaults is assigned rather
			// than OR-ed, so the default sound is the only default used.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults = Notification.DEFAULT_SOUND;
			// Using msg.id as the notification ID means a message with a repeated id replaces the
			// earlier notification instead of adding a new one.
			notificationManager.notify(msg.id, notification);
		}
	}
}
