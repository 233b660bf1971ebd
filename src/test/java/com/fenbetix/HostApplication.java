package com.fenbetix;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.player.devplayer.activities.AppActivity;

/**
 * The app's Application as Robolectric hosts it. On a device the content providers declared in the
 * manifest (androidx.startup's InitializationProvider, which starts WorkManager, and Picasso's)
 * start before Application.onCreate; Robolectric starts none, so this does their work first.
 */
public class HostApplication extends AppActivity {
    @Override
    public void onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        super.onCreate();
    }
}
