/*
 * On the first context-available event, marks the series detail activity as injected and passes it
 * to the component's showSeriesDetail callback; later events are skipped because the flag is
 * already set. The component must implement SeriesDetailCallback, or the cast throws.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ShowSeriesDetailActivity;

public final class ShowSeriesDetailInjector implements OnContextAvailableListener {

    public final HiltShowSeriesDetailBase activity;

    public ShowSeriesDetailInjector(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltShowSeriesDetailBase activity = this.activity;
        // Member injection runs only once
        if (!activity.injected) {
            activity.injected = true;
            ((SeriesDetailCallback) activity.generatedComponent())
                    .showSeriesDetail((ShowSeriesDetailActivity) activity);
        }
    }
}
