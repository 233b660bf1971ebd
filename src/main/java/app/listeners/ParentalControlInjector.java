/*
 * Injects the parental control activity the first time its context becomes available, through the
 * component held by ParentalControlActivityBase.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ParentalControlActivity;

public final class ParentalControlInjector implements OnContextAvailableListener {
    public final ParentalControlActivityBase activity;

    public ParentalControlInjector(ParentalControlActivity parentalControlActivity) {
        this.activity = parentalControlActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ParentalControlActivityBase parentalControlActivityBase = this.activity;
        // Setting the flag first makes any later context callback skip injection. The component
        // must implement ParentalControlActivity_GeneratedInjector, or the cast on the next line
        // throws.
        if (!parentalControlActivityBase.injected) {
            parentalControlActivityBase.injected = true;
            ((ParentalControlActivity_GeneratedInjector) parentalControlActivityBase.generatedComponent()).injectParentalControl((ParentalControlActivity) parentalControlActivityBase);
        }
    }
}
