/*
 * Opens the system live-wallpaper chooser when some activity handles its action and shows a toast
 * alongside it. It has no UI of its own and finishes in every case, so without a chooser it closes
 * silently.
 */
package com.sytanor.earthmusicecology_search;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

public class LivePicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent in = new Intent();
        WallpaperManager.getInstance(this);
        in.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");

        List<ResolveInfo> list;
        // The chooser is only started if some activity handles it.
        list = getPackageManager().queryIntentActivities(in, PackageManager.MATCH_DEFAULT_ONLY);

        // ライブ壁紙があれば
        if(list.size() > 0)
        {
            startActivity(in);
            
            // The toast text is the two resources joined.
            String toastFront = getString(R.string.ToastFront);
            String toastAfter = getString(R.string.ToastAfter);
            Toast.makeText(this, toastFront + toastAfter, Toast.LENGTH_SHORT).show();     
        }
        // Runs whether or not the chooser was started.
        finish();
    }
}
