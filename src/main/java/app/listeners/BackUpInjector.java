/*
 * Performs the backup activity's injection the first time its context becomes available, using the
 * component held by BackUpActivityBase.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.BackUpActivity;

public final class BackUpInjector implements OnContextAvailableListener {
    public final BackUpActivityBase activity;

    public BackUpInjector(BackUpActivity backUpActivity) {
        this.activity = backUpActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BackUpActivityBase backUpActivityBase = this.activity;
        // The flag is set before injecting, so a second context callback does nothing.
        if (!backUpActivityBase.injected) {
            backUpActivityBase.injected = true;
            // The activity's generated component must implement ClickHandler, or this cast throws.
            ClickHandler injector = (ClickHandler) backUpActivityBase.generatedComponent();
            BackUpActivity backUpActivity = (BackUpActivity) backUpActivityBase;
            injector.injectBackUp();
        }
    }
}
