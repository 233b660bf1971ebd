/*
 * Click handler with two actions. Action 0 sends a back press for the series detail screen. Any
 * other action flips a stream fragment between its small and regular views and remembers the
 * choice.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.multiuser.ui.StreamFragment;
import app.parental.AppPreferences;
import com.player.devplayer.activities.ShowSeriesDetailActivity;

public final class SeriesDetailClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SeriesDetailClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ComponentActivity showSeriesDetailActivity = (ShowSeriesDetailActivity) target;
                int defaultPosition = ShowSeriesDetailActivity.DEFAULT_POSITION;
                showSeriesDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                StreamFragment streamFragment = (StreamFragment) target;
                // The new value is computed once and used for both the fragment and the
                // "isStreamSmallView" preference, so the two agree unless the editor is null.
                boolean smallView = !streamFragment.isSmallView();
                streamFragment.setSmallView(smallView);
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putBoolean("isStreamSmallView", smallView);
                    editor.apply();
                }
                // Both refresh calls come only after the flag and preference writes.
                streamFragment.updateSearchIcon();
                streamFragment.setupGridLayout();
                return;
        }
    }
}
