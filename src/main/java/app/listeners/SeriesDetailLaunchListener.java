/*
 * Click handler that toggles a series' favourite state: it takes the view model, the current
 * favourite flag and the stream model from the detail activity and passes all three to
 * toggleFavourite.
 */
package app.listeners;

import android.view.View;

import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.viewmodels.MovieSeriesViewModel;

import app.coroutines2.FavouriteTogglerKt;

public final class SeriesDetailLaunchListener implements View.OnClickListener {
    public final ShowSeriesDetailActivity activity;

    public SeriesDetailLaunchListener(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ShowSeriesDetailActivity showSeriesDetailActivity = this.activity;
        MovieSeriesViewModel viewModel = showSeriesDetailActivity.getViewModel();
        // Read at click time, so toggleFavourite gets the flag as it stands now rather than when
        // the listener was created.
        boolean z = showSeriesDetailActivity.getFavorite();
        StreamDataModel streamDataModel = showSeriesDetailActivity.getStreamModel();
        FavouriteTogglerKt.toggleFavourite(viewModel, z, streamDataModel);
    }
}
