package app.listeners;

import com.player.devplayer.activities.ShowSeriesDetailActivity;

public final class ShowSeriesDetailInjector implements a.b_2 {

    public final HiltShowSeriesDetailBase activity;

    public ShowSeriesDetailInjector(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltShowSeriesDetailBase activity = this.activity;
        // Member injection runs only once
        if (!activity.injected) {
            // The flag is set before the call, so a reentrant call does not inject a second time.
            activity.injected = true;
            ((SeriesDetailCallback) activity.g())
                    .showSeriesDetail((ShowSeriesDetailActivity) activity);
        }
    }
}
