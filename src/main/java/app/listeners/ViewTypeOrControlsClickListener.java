/*
 * Click handler for two screens, chosen by type. Type 0 cycles the series episode item view type
 * stored in seriesItemViewType and refreshes the episode list. Every other type toggles the IJK
 * player's overlay. target is cast when the click arrives, so it must match the type.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import app.parental.AppPreferences;
import app.playback.PlaybackController;
import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.players.exo.PlayerActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTypeOrControlsClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public ViewTypeOrControlsClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // i starts at 1, so a stored 3 or any unknown value wraps back to 1.
        int i = 1;
        switch (this.type) {
            case 0:
                SeriesEpisodeActivity this$0 = (SeriesEpisodeActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // A missing preferences object or missing key reads as 1. Trace: 1 becomes 2, 2
                // becomes 3, and 3 becomes 1.
                int i2 = sharedPreferences != null ? sharedPreferences.getInt("seriesItemViewType", 1) : 1;
                if (i2 == 1) {
                    i = 2;
                } else if (i2 == 2) {
                    i = 3;
                }
                // When the editor is null the new value is not saved, but the icon and adapter are
                // still refreshed.
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putInt("seriesItemViewType", i);
                    editor.apply();
                }
                // These calls run after apply, which updates the in-memory preferences at once, so
                // any read of seriesItemViewType they make sees the new value.
                this$0.setupViewTypeIcon();
                this$0.refreshAdapter();
                return;
            default:
                IJKPlayerHelper this$02 = (IJKPlayerHelper) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // While controls are showing, the overlay is hidden, the seek time cleared, and
                // the overlay shown again; otherwise the controls are simply brought up.
                if (this$02.isControlsVisible()) {
                    PlaybackController overlayController = this$02.overlayController;
                    if (overlayController != null) {
                        overlayController.setVisible(false);
                    }
                    // seekTime is a static field of PlayerActivity, so this reset is seen by every
                    // reader of that field, not only this player.
                    PlayerActivity.seekTime = 0L;
                    PlaybackController overlayController2 = this$02.overlayController;
                    if (overlayController2 != null) {
                        // show runs after setVisible(false) on the same controller, so the overlay
                        // ends up shown again in a fresh state.
                        overlayController2.show();
                        return;
                    }
                    return;
                }
                this$02.showControlsNow();
                return;
        }
    }
}
