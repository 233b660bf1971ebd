package com.fenbetix;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.player.devplayer.activities.AppActivity;

/**
 * The app's Application as Robolectric hosts it. On a device androidx.startup's
 * InitializationProvider (declared in the manifest) starts WorkManager before Application.onCreate;
 * Robolectric starts no content providers, so this does the provider's work first.
 */
public class HostApplication extends AppActivity {
    @Override
    public void onCreate() {
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null); // Picasso's provider, likewise
        super.onCreate();
    }
}
