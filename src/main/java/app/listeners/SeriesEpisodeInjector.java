/*
 * Declares the single call used to inject a SeriesEpisodeActivity.
 */
package app.listeners;

import com.player.devplayer.activities.SeriesEpisodeActivity;

public interface SeriesEpisodeInjector {
    void injectSeriesEpisode(SeriesEpisodeActivity seriesEpisodeActivity);
}
