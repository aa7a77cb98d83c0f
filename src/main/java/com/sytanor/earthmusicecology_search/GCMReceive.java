/*
 * Responds to two broadcasts whose actions are the package name plus ".GCM.REGISTER" or
 * ".GCM.UNREGISTER", and drives GCMRegistrar with the application context. Register checks the
 * device and manifest, asks GCM for an ID when none is stored, broadcasts ".GCM.OK.REGISTER" when
 * the stored ID is already on the server, and otherwise sends the ID to ServerUtilities on a
 * background task. UnRegister broadcasts ".GCM.OK.UNREGISTER" at once when no ID is stored and
 * otherwise unregisters in the background. Both methods store their task in mRegisterTask.
 */
package com.sytanor.earthmusicecology_search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

public class GCMReceive extends BroadcastReceiver {
    
    static final String TAG = "GCMReceive";

	@Override
    public void onReceive(Context context, final Intent intent){
    	try{
    		// An intent with no action throws here and is swallowed by the catch below, like any
    		// other failure in either method.
    		if(intent.getAction().equals(context.getPackageName()+".GCM.REGISTER")){
    			Register(context.getApplicationContext());
    		}else if(intent.getAction().equals(context.getPackageName()+".GCM.UNREGISTER")){
    			UnRegister(context.getApplicationContext());
    		}
		}catch (Exception e){
			e.printStackTrace();
		}
    }
    
    public void UnRegister(Context context)
    {
        
        Log.i(TAG," UnRegister ");
        final String regId = GCMRegistrar.getRegistrationId(context);
        // An empty registration ID means the device was never registered, so success is reported
        // right away.
        if (regId.equals(""))
        {
          Log.i(TAG," no register ");
          context.sendBroadcast(new Intent(context.getPackageName()+".GCM.OK.UNREGISTER"));
          return;
        }
        
        Log.i(TAG," isRegisteredOnServer ");
        final Context mContext = context;
        mRegisterTask = new AsyncTask<Void, Void, Void>(){
             
            @Override
            protected Void doInBackground(Void... params){
                GCMRegistrar.unregister(mContext);
                boolean cc = GCMRegistrar.isRegistered(mContext);
                // Logs the registration state right after unregister, for diagnostics only.
                Log.v(TAG,"isRegistered "+cc);
            	return null;
            }
        };
        mRegisterTask.execute(null,null,null);
    }
    
    public void Register(Context context)
    {

        GCMRegistrar.checkDevice(context);
        GCMRegistrar.checkManifest(context);
        
        final String regId = GCMRegistrar.getRegistrationId(context);
        if (regId.equals("")){
            // Only the GCM request starts here; sending the new ID to the server happens later, in
            // GCMIntentService.onRegistered.
            GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
        }else{
            if (GCMRegistrar.isRegisteredOnServer(context)){
                context.sendBroadcast(new Intent(context.getPackageName()+".GCM.OK.REGISTER"));
            }else{
                final Context mContext = context;
                mRegisterTask = new AsyncTask<Void, Void, Void>(){
                    @Override
                    protected Void doInBackground(Void... params){
                        boolean registered = ServerUtilities.register(mContext, regId);

                        // If the server rejects the ID, the device is also unregistered from GCM.
                        if (!registered) {
                            GCMRegistrar.unregister(mContext);
                        }
                    	return null;
                    }
                    
                    @Override
                    protected void onPostExecute(Void result){
                        // Only this register path clears the field; the unregister task leaves its
                        // reference in place.
                        mRegisterTask = null;
                    }
                };
                mRegisterTask.execute(null,null,null);
            }
        }
    }


    AsyncTask<Void, Void, Void> mRegisterTask;
}
