/*
 * Handles clicks by action code. Codes 0, 1 and 2 forward a back press to the
 * OnBackPressedDispatcher of a CategoryActivity, a SeriesEpisodeActivity, or a
 * MultiUserAddFragment's host activity. Any other code toggles playback through an
 * IJKPlayerHelper's PlaybackController. The target must have the type its code expects.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.multiuser.ui.MultiUserAddFragment;
import app.playback.PlaybackController;
import com.player.devplayer.activities.CategoryActivity;
import com.player.devplayer.activities.SeriesEpisodeActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;

public final class MultiBackClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiBackClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity activity = (CategoryActivity) this.target;
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ComponentActivity activity = (SeriesEpisodeActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                MultiUserAddFragment fragment = (MultiUserAddFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is detached at
                // click time.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                IJKPlayerHelper helper = (IJKPlayerHelper) this.target;
                PlaybackController controller = helper.controller;
                // When the helper has no controller yet, the click is ignored.
                if (controller != null) {
                    controller.togglePlayback();
                }
                return;
            }
        }
    }
}
