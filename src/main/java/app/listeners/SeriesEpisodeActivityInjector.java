/*
 * Injects a SeriesEpisodeActivity on its first context-available callback, by passing it to the
 * injectSeriesEpisode method of the activity's generated component.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.SeriesEpisodeActivity;

public final class SeriesEpisodeActivityInjector implements OnContextAvailableListener {
    /**
     * Typed as the base class so the flag and the component are reachable, while the constructor
     * accepts only a SeriesEpisodeActivity.
     */
    public final SeriesEpisodeActivityBase activity;

    public SeriesEpisodeActivityInjector(SeriesEpisodeActivity seriesEpisodeActivity) {
        this.activity = seriesEpisodeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SeriesEpisodeActivityBase base = this.activity;
        // Runs once per activity. The generated component must implement
        // SeriesEpisodeInjector, or the cast throws.
        if (!base.injected) {
            // The flag is set before injection, so an injection that throws is not retried on a
            // later callback.
            base.injected = true;
            ((SeriesEpisodeInjector) base.generatedComponent())
                    .injectSeriesEpisode((SeriesEpisodeActivity) base);
        }
    }
}
