package app.listeners;

import com.player.devplayer.activities.SeriesEpisodeActivity;

public final class SeriesEpisodeActivityInjector implements a.b_2 {
    public final SeriesEpisodeActivityBase activity;

    public SeriesEpisodeActivityInjector(SeriesEpisodeActivity seriesEpisodeActivity) {
        this.activity = seriesEpisodeActivity;
    }

    @Override // a.b_2
    public final void a() {
        SeriesEpisodeActivityBase base = this.activity;
        // Runs once per activity. The generated component must implement
        // SeriesEpisodeMembersInjector, or the cast throws.
        if (!base.injected) {
            base.injected = true;
            ((SeriesEpisodeMembersInjector) base.generatedComponent())
                    .injectSeriesEpisodeActivity((SeriesEpisodeActivity) base);
        }
    }
}
