/*
 * Injects the catch-up screen's dependencies the first time a context becomes available.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.CatchUpActivity;

public final class CatchUpInjector implements OnContextAvailableListener {

    public final BaseCatchUpBindingActivity owner;

    public CatchUpInjector(CatchUpActivity catchUpActivity) {
        this.owner = catchUpActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseCatchUpBindingActivity baseCatchUpBindingActivity = this.owner;
        // The injected flag lives on the activity, so a repeat callback returns without injecting
        // twice.
        if (baseCatchUpBindingActivity.injected) {
            return;
        }
        // Setting the flag before the injection call stops a re-entrant call from injecting again.
        baseCatchUpBindingActivity.injected = true;
        BaseCatchUpBindingActivity baseCatchUpBindingActivity2 = baseCatchUpBindingActivity;
        ((CatchUpMembersInjector) baseCatchUpBindingActivity2.generatedComponent()).injectCatchUpActivity((CatchUpActivity) baseCatchUpBindingActivity2);
    }
}
