/*
 * Runs when the activity's context becomes available, fetching its generated component and calling
 * loadEpg on it only the first time.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ImportEPGActivity;

public final class ImportEpgInjectCallback implements OnContextAvailableListener {
    public final ImportEpgActivityBase activity;

    public ImportEpgInjectCallback(ImportEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ImportEpgActivityBase base = this.activity;
        if (!base.injected) {
            // Set before loading, so a repeated or re-entrant callback does nothing.
            base.injected = true;
            // The component must implement EpgLoader or this cast throws.
            EpgLoader loader = (EpgLoader) base.generatedComponent();
            ImportEPGActivity activity = (ImportEPGActivity) base;
            loader.loadEpg();
        }
    }
}
