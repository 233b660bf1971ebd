/*
 * Handles clicks on the player surface. When the styled player view's controller is fully visible,
 * a click stops playback and then resumes it through the playback controller, and the static
 * seekTime and the seekPending flag are cleared in between. Otherwise, or when the binding or
 * player view is missing, the click toggles the controls.
 */
package app.player.support;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.player.devplayer.players.exo.ControlButtons;
import com.player.devplayer.players.exo.PlayerActivity;

import databinding.PlayerLayoutBinding;

public final class PlayPauseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ControlButtons controls;
        controls = this.activity;

        hd.l.f(controls, "this$0");
        PlayerLayoutBinding playerViews = controls.views;

        if (playerViews != null) {
            StyledPlayerView playerView = playerViews.playerView;
            if (playerView != null) {

                if (playerView.isControllerFullyVisible()) {
                    if (controls.playbackController != null)
                        controls.playbackController.setPlaying(false);

                    // Cleared between setPlaying(false) and resume, so resume runs with no seek
                    // pending.
                    PlayerActivity.seekTime = 0L;
                    controls.seekPending = false;
                    if (controls.playbackController != null)
                        controls.playbackController.resume();

                } else {
                    controls.toggleControls();
                }
                return;


            }
        }

        controls.toggleControls();
    }

    public final ControlButtons activity;

    public PlayPauseClickListener(ControlButtons activity) {
        this.activity = activity;
    }
}
