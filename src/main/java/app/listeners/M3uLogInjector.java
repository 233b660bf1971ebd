/*
 * Injects the log activity once its context is available. It reads and sets the activity's
 * injected flag, then casts the generated component to M3uLogComponent and calls injectActivity.
 * ViewBindingActivity registers it from its constructor.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.M3uLogActivity;

public final class M3uLogInjector implements OnContextAvailableListener {
    public final ViewBindingActivity activity;

    public M3uLogInjector(M3uLogActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only on the first call.
    @Override
    public final void onContextAvailable(Context context) {
        ViewBindingActivity owner;
        owner = this.activity;
        if (owner.injected) {
            return;
        }
        // The flag is set before injecting, so a second callback returns early.
        owner.injected = true;
        // The generated component must implement M3uLogComponent, or this cast throws.
        M3uLogComponent component = (M3uLogComponent) owner.generatedComponent();
        M3uLogActivity m3uLogActivity = (M3uLogActivity) owner;
        component.injectActivity();
    }
}
