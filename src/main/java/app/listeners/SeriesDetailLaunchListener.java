package app.listeners;

import android.view.View;

import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.viewmodels.MovieSeriesViewModel;

import app.coroutines2.FavouriteToggler;

public final class SeriesDetailLaunchListener implements View.OnClickListener {
    public final ShowSeriesDetailActivity activity;

    public SeriesDetailLaunchListener(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ShowSeriesDetailActivity showSeriesDetailActivity = this.activity;
        MovieSeriesViewModel viewModel = showSeriesDetailActivity.getViewModel();
        // The current favorite flag and stream model are captured at click time and passed with
        // the view model to FavouriteToggler.
        boolean z = showSeriesDetailActivity.favorite;
        StreamDataModel streamDataModel = showSeriesDetailActivity.streamModel;
        qd.d_2.a(androidx.lifecycle.k0_2.a(viewModel), new FavouriteToggler(z, viewModel, streamDataModel, null));
    }
}
