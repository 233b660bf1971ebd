package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ShowMovieDetailActivity;

/**
 * Calls onClose on the object returned by g(), only once per activity.
 */
public final class MovieDetailCallback implements OnContextAvailableListener {
    public final MovieDetailActivityBase activity;

    public MovieDetailCallback(ShowMovieDetailActivity showMovieDetailActivity) {
        this.activity = showMovieDetailActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MovieDetailActivityBase movieDetailActivityBase = this.activity;
        // The injected flag makes this a one-time action. Later calls return without touching the
        // object returned by g().
        if (!movieDetailActivityBase.injected) {
            movieDetailActivityBase.injected = true;
            Closeable closeable = (Closeable) movieDetailActivityBase.generatedComponent();
            ShowMovieDetailActivity showMovieDetailActivity = (ShowMovieDetailActivity) movieDetailActivityBase;
            closeable.onClose();
        }
    }
}
