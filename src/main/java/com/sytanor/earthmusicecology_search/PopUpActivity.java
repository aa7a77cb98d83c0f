/*
 * Shows a push message on a dialog-style screen that can wake the device: it turns the screen on,
 * dismisses the keyguard, keeps the screen on and plays the default notification sound. The title,
 * des and url extras fill the text views. The yes button opens url in a viewer, or launches this
 * app when url is empty, and then closes; the no button and a tap on the background only close.
 * Without extras the activity finishes at once, and no views or listeners are set up.
 */
package com.sytanor.earthmusicecology_search;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopUpActivity extends Activity implements View.OnClickListener
{
    RelativeLayout all_relative;
    TextView tv_title, tv_des;
    ImageView btn_yes,btn_no;
    
	String title=null;
	String des=null;
	String url=null;
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        
        Window myWindow = getWindow();
        // These flags let the popup show over the lock screen and wake the display while it is
        // visible.
        myWindow.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        Bundle ext = getIntent().getExtras();
        if(ext != null)
        {
        	title = ext.getString("title");
        	des = ext.getString("des");
        	url = ext.getString("url");
            
            // ノーティフィケーション音を実行
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // getRingtone returns null where no default notification sound exists.
            Ringtone r = RingtoneManager.getRingtone(this, notification);
            if (r != null) r.play();
            
            all_relative =(RelativeLayout)findViewById(R.id.all_relative);
            
            tv_title =(TextView)findViewById(R.id.tv_title);
            // A missing title or des leaves the layout's own text in place.
            if(title != null)
            {
            	tv_title.setText(title);
            }
            tv_des =(TextView)findViewById(R.id.tv_des);
            if(des != null)
            {
            	tv_des.setText(des);
            }
            
            btn_yes =(ImageView)findViewById(R.id.btn_yes);
            btn_no =(ImageView)findViewById(R.id.btn_no);
            
            btn_yes.setOnClickListener(this);
            btn_no.setOnClickListener(this);
            all_relative.setOnClickListener(this);
        }else{
        	finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
        case R.id.all_relative:
            finish();
            break;
        case R.id.btn_yes:
        	// A null url (missing extra) closes the popup without opening anything.
        	if(url != null)
        	{
	        	// An empty url launches this app, the same rule GCMIntentService uses for
	        	// notifications.
	        	if(url.length() == 0)
	        	{
		            PackageManager manager = getPackageManager();
		            Intent i = manager.getLaunchIntentForPackage(getPackageName());
		            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(i);
	        	}else{
	        		Intent i = new Intent(android.content.Intent.ACTION_VIEW);
	        		i.setData(Uri.parse(url));
	            	// NEW_TASK lets the viewer start in its own task, separate from this popup.
	            	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    			startActivity(i);
	        	}
        	}
            finish();
            break;
        case R.id.btn_no:
        	finish();
        	break;
        }
    }
}
