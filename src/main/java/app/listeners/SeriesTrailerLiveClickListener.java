/*
 * Click handler with two modes. Mode 0 plays the series trailer from the detail activity, or shows
 * an error toast when there is none. Any other mode moves a StreamFragment's live layout to the
 * next value: it stores the value in liveItemType, sets grid mode, clears both adapters, rebuilds
 * the grid, then runs an empty filter on whichever adapter matches the stream type and layout and
 * sets the adapter up again.
 */
package app.listeners;

import app.helpers.ToastUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.player.devplayer.activities.ShowSeriesDetailActivity;
import com.player.devplayer.activities.YouTubePlayerActivity;
import com.player.devplayer.models.StreamDataModel;
import com.fenbetix.R;

import app.adapters.StreamAdapter;
import app.multiuser.ui.StreamFragment;
import app.parental.AppPreferences;

public final class SeriesTrailerLiveClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SeriesTrailerLiveClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                ShowSeriesDetailActivity showSeriesDetailActivity = (ShowSeriesDetailActivity) this.target;
                StreamDataModel streamDataModel = showSeriesDetailActivity.getStreamModel();
                // A missing stream model and a missing trailer both lead to the error path.
                String youtubeTrailer = streamDataModel != null ? streamDataModel.getYoutubeTrailer() : null;
                // An empty trailer string counts as no trailer.
                if (youtubeTrailer != null && youtubeTrailer.length() != 0) {
                    Intent intent = new Intent(showSeriesDetailActivity, YouTubePlayerActivity.class);
                    intent.putExtra("youtube_trailer", youtubeTrailer);
                    showSeriesDetailActivity.startActivity(intent);
                } else {
                    String string = showSeriesDetailActivity.getString(R.string.no_trailer_error);
                    // The toast is skipped if the localized error message is empty.
                    if (string != null && string.length() != 0) {
                        ToastUtils.show(3000, 3, string);
                    }
                }
                return;
            default:
                StreamFragment streamFragment = (StreamFragment) this.target;
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // With no preferences loaded the current layout counts as 1.
                int i = sharedPreferences != null ? sharedPreferences.getInt("liveItemType", 1) : 1;
                // Cycles the live item layout: 1 -> 2 -> 3 -> 1
                int i2 = 3;
                // Layouts 1 and 2 switch grid mode on, anything else switches it off: 1 gives grid
                // and next 2, 2 gives grid and next 3, 3 or an unexpected 5 gives no grid and next
                // 1.
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            streamFragment.setLiveGridMode(false);
                        } else {
                            streamFragment.setLiveGridMode(false);
                        }
                        i2 = 1;
                    } else {
                        streamFragment.setLiveGridMode(true);
                    }
                } else {
                    streamFragment.setLiveGridMode(true);
                    i2 = 2;
                }
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putInt("liveItemType", i2);
                    editor.apply();
                }
                // Both adapter references are cleared before the grid and adapter are set up again
                // for the new layout.
                streamFragment.setStreamAdapter(null);
                streamFragment.setLiveAdapter(null);
                streamFragment.setupGridLayout();
                // The value saved above is read back, which works because apply() updates memory
                // at once; only live streams in layout 1 use the live adapter, every other case
                // uses the stream adapter.
                if ("live".equals(streamFragment.getStreamType())) {
                    SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                    if ((sharedPreferences2 != null ? sharedPreferences2.getInt("liveItemType", 1) : 1) == 1) {
                        app.stream.ui.StreamAdapter liveAdapter = streamFragment.getLiveAdapter();
                        // Both adapters were cleared above, so the filter runs only if
                        // setupGridLayout() put an adapter back.
                        if (liveAdapter != null) {
                            liveAdapter.getFilter().filter("");
                        }
                        streamFragment.setupLiveViewToggle();
                        streamFragment.setupAdapter();
                        return;
                    }
                }
                // Reached for non-live streams and for live streams in layouts 2 and 3.
                StreamAdapter streamAdapter = streamFragment.getStreamAdapter();
                if (streamAdapter != null) {
                    streamAdapter.getFilter().filter("");
                }
                streamFragment.setupLiveViewToggle();
                streamFragment.setupAdapter();
                return;
        }
    }
}
