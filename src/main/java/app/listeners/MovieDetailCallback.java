package app.listeners;

import com.player.devplayer.activities.ShowMovieDetailActivity;

/**
 * Calls onClose on the object returned by g(), only once per activity.
 */
public final class MovieDetailCallback implements a.b_2 {
    public final MovieDetailActivityBase activity;

    public MovieDetailCallback(ShowMovieDetailActivity showMovieDetailActivity) {
        this.activity = showMovieDetailActivity;
    }

    @Override
    public final void a() {
        MovieDetailActivityBase movieDetailActivityBase = this.activity;
        // The injected flag makes this a one-time action. Later calls return without touching the
        // object returned by g().
        if (!movieDetailActivityBase.injected) {
            movieDetailActivityBase.injected = true;
            Closeable closeable = (Closeable) movieDetailActivityBase.g();
            ShowMovieDetailActivity showMovieDetailActivity = (ShowMovieDetailActivity) movieDetailActivityBase;
            closeable.onClose();
        }
    }
}
