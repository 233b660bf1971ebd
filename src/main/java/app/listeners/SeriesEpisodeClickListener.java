/*
 * Opens the episode list for the series shown in the detail activity, putting its stream model in
 * the intent under the key model.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.activities.ShowSeriesDetailActivity;

public final class SeriesEpisodeClickListener implements View.OnClickListener {
    public final ShowSeriesDetailActivity activity;

    public SeriesEpisodeClickListener(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ShowSeriesDetailActivity showSeriesDetailActivity = this.activity;
        Intent intent = new Intent(showSeriesDetailActivity, SeriesEpisodeActivity.class);
        // The model is fetched at click time, so the series currently loaded in the activity is
        // the one sent.
        intent.putExtra("model", showSeriesDetailActivity.getStreamModel());
        showSeriesDetailActivity.startActivity(intent);
    }
}
