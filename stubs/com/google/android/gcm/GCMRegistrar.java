package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push client library, which no registry serves, with the members the app
 * calls. Like the device's push service, register and unregister answer by starting the app's
 * own GCMIntentService (see GCMBaseIntentService); the registration id is made on this machine.
 */
public final class GCMRegistrar {

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	/** The action of the intent that delivers a message, its text in the "message" extra. */
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/** Every device here can take push messages. */
	public static void checkDevice(Context context) {
	}

	/** Throws when the app does not declare its GCMIntentService. */
	public static void checkManifest(Context context) {
		if (context.getPackageManager().resolveService(serviceIntent(context), 0) == null) {
			throw new IllegalStateException("GCMIntentService is not declared in the manifest");
		}
	}

	public static void register(Context context, String... senderIds) {
		context.startService(serviceIntent(context).setAction(ACTION_REGISTRATION)
				.putExtra(EXTRA_REGISTRATION_ID, UUID.randomUUID().toString()));
	}

	public static void unregister(Context context) {
		context.startService(serviceIntent(context).setAction(ACTION_REGISTRATION)
				.putExtra(EXTRA_UNREGISTERED, context.getPackageName()));
	}

	/**
	 * Unlike the real registrar, this never clears the id after an app version change.
	 */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(KEY_REG_ID, "");
	}

	public static boolean isRegistered(Context context) {
		return getRegistrationId(context).length() > 0;
	}

	/**
	 * Never expires here; in the real library this flag lapses after a set lifespan.
	 */
	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString(KEY_REG_ID, regId).commit();
	}

	private static Intent serviceIntent(Context context) {
		return new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
