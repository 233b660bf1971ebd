/*
 * Runs the player selection screen's one-time injection when its context becomes available.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.PlayerSelectionActivity;

public final class PlayerSelectionInjector implements OnContextAvailableListener {

    public final BaseBindingHiltActivity owner;

    /**
     * Stored as the base type, which BaseBindingHiltActivity's constructor relies on when it
     * passes itself cast to PlayerSelectionActivity.
     */
    public PlayerSelectionInjector(PlayerSelectionActivity playerSelectionActivity) {
        this.owner = playerSelectionActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseBindingHiltActivity baseBindingHiltActivity = this.owner;
        // The flag is on the activity and is set before calling the component, so later or
        // re-entrant callbacks skip the selectPlayer call.
        if (baseBindingHiltActivity.injected) {
            return;
        }
        baseBindingHiltActivity.injected = true;
        BaseBindingHiltActivity baseBindingHiltActivity2 = baseBindingHiltActivity;
        ((PlayerSelectionCallback) baseBindingHiltActivity2.generatedComponent()).selectPlayer((PlayerSelectionActivity) baseBindingHiltActivity2);
    }
}
