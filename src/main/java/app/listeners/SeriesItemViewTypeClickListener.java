/*
 * Advances the series detail list layout stored under seriesItemViewType to the next of three
 * values, then asks the activity to rebuild its view-type toggle and episode list.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.player.devplayer.activities.ShowSeriesDetailActivity;

import app.parental.AppPreferences;

public final class SeriesItemViewTypeClickListener implements View.OnClickListener {
    public final ShowSeriesDetailActivity activity;

    public SeriesItemViewTypeClickListener(ShowSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {
        ShowSeriesDetailActivity showSeriesDetailActivity = this.activity;
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // With no preferences loaded the current type counts as 1.
        int i = sharedPreferences != null ? sharedPreferences.getInt("seriesItemViewType", 1) : 1;
        // Cycles the item view type: 1 -> 2 -> 3 -> 1
        int i2 = 1;
        // Any value other than 1 or 2 resets to 1, so 3 gives 1 and an unexpected 7 gives 1 as
        // well.
        if (i != 1) {
            if (i == 2) {
                i2 = 3;
            }
        } else {
            i2 = 2;
        }
        SharedPreferences.Editor editor = AppPreferences.editor;
        if (editor != null) {
            editor.putInt("seriesItemViewType", i2);
            editor.apply();
        }
        // apply() updates the in-memory preferences at once, so these refresh calls read the new
        // type even before the disk write ends.
        showSeriesDetailActivity.setupViewTypeToggle();
        showSeriesDetailActivity.updateEpisodeList(false);
    }
}
