/*
 * Runs when the activity's context becomes available, fetching its generated component and calling
 * loadM3u on it only the first time.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ImportM3uActivity;

public final class ImportM3uInjectCallback implements OnContextAvailableListener {
    public final ImportM3uActivityBase activity;

    public ImportM3uInjectCallback(ImportM3uActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ImportM3uActivityBase base = this.activity;
        if (!base.injected) {
            // Set before loading, so a repeated or re-entrant callback does nothing.
            base.injected = true;
            // The component must implement ImportM3uLoader or this cast throws.
            ImportM3uLoader loader = (ImportM3uLoader) base.generatedComponent();
            ImportM3uActivity activity = (ImportM3uActivity) base;
            loader.loadM3u();
        }
    }
}
