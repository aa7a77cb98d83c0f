package com.sytanor.earthmusicecology_search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the app's server of this device's push registration id.
 */
public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	/** Where the app's server is; the default is SERVER_URL. */
	public static final String SERVER_URL_PROPERTY = "push.server.url";
	/**
	 * Overridden by the push.server.url system property; /register or /unregister is appended.
	 */
	static final String SERVER_URL = "http://push.example/gcm";

	/** Sends the id to the server; true when the server took it. */
	static boolean register(Context context, String regId) {
		// A failed post leaves the registered-on-server flag as it was and sends no broadcast.
		if (!post("/register", regId)) {
			return false;
		}
		// The flag is set before .GCM.OK.REGISTER is announced, so receivers see it already
		// registered.
		GCMRegistrar.setRegisteredOnServer(context, true);
		context.sendBroadcast(new Intent(context.getPackageName() + ".GCM.OK.REGISTER"));
		return true;
	}

	/** Asks the server to forget the id. */
	static void unregister(Context context, String regId) {
		// Failure is only logged; callers get no result.
		if (post("/unregister", regId)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
			context.sendBroadcast(new Intent(context.getPackageName() + ".GCM.OK.UNREGISTER"));
		}
	}

	private static boolean post(String path, String regId) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(System.getProperty(SERVER_URL_PROPERTY, SERVER_URL) + path).openConnection();
			// setDoOutput allows a request body; POST is also set explicitly.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			// Form-encoded: the id "a b" is sent as regId=a+b.
			out.write(("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8"));
			out.close();
			// Only 200 counts; any other code, even another 2xx, means false.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			Log.e(TAG, "post " + path + ": " + e);
			return false;
		} finally {
			// disconnect runs on every path, success or not.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
