/*
 * On the first context-available event, marks the import activity as injected and calls reload()
 * on its generated component; later events do nothing because the flag is already set.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ImportActivity;

public final class ImportActivityInjector implements OnContextAvailableListener {

    public final HiltImportActivityBase activity;

    public ImportActivityInjector(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltImportActivityBase activity = this.activity;
        // Member injection runs only once
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement ImportActivityMembersInjector, or this cast throws
            // ClassCastException during activity startup.
            ImportActivityMembersInjector component = (ImportActivityMembersInjector) activity.generatedComponent();
            ImportActivity importActivity = (ImportActivity) activity;
            component.reload();
        }
    }
}
