package app.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.player.devplayer.activities.EditProfileActivity;
import com.player.devplayer.players.exo.ControlButtons;
import com.player.devplayer.players.exo.PlayerActivity;
import com.fenbetix.R;
import app.player.PlaybackController;
import ui.binding.EditProfileBinding;
import ui.binding.PlayerViews;

/**
 * action 0 toggles password visibility on EditProfileActivity. Any other value expects exo player
 * ControlButtons.
 */
public final class PasswordVisibilityListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public PasswordVisibilityListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EditProfileActivity activity = (EditProfileActivity) this.target;
                // The flag is flipped before branching, so the branch applies the new state.
                activity.isPasswordVisible = !activity.isPasswordVisible;
                if (activity.isPasswordVisible) {
                    ((EditProfileBinding) activity.getBinding()).passwordInput
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ImageView toggle = ((EditProfileBinding) activity.getBinding()).passwordToggle;
                    if (toggle != null) {
                        // The open-eye icon shows while the text is readable. passwordToggle may
                        // be absent from the binding, hence the null checks.
                        toggle.setImageDrawable(z.a_2.c_2.b(activity, R.drawable.ic_eye));
                    }
                } else {
                    ImageView toggle = ((EditProfileBinding) activity.getBinding()).passwordToggle;
                    if (toggle != null) {
                        toggle.setImageDrawable(z.a_2.c_2.b(activity, R.drawable.ic_eye_hide));
                    }
                    ((EditProfileBinding) activity.getBinding()).passwordInput
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                return;
            }
            default: {
                ControlButtons controls = (ControlButtons) this.target;
                PlayerViews binding = controls.binding;
                StyledPlayerView playerView;
                com.google.android.exoplayer2.ui.d_2 controlView;
                // Controls count as visible only when binding, playerView and its control view all
                // exist and controlView.h() returns true.
                boolean controlsVisible = true;
                if (binding == null || (playerView = binding.playerView) == null
                        || (controlView = playerView.n) == null || !controlView.h()) {
                    controlsVisible = false;
                }
                // When visible, pause, reset the static resume position to 0 for all player
                // instances, clear playbackEnded, then prepare the player again.
                if (controlsVisible) {
                    PlaybackController controller = controls.controller;
                    if (controller != null) {
                        controller.setPlayWhenReady(false);
                    }
                    PlayerActivity.resumePosition = 0L;
                    controls.playbackEnded = false;
                    PlaybackController currentController = controls.controller;
                    if (currentController != null) {
                        currentController.preparePlayer();
                    }
                } else {
                    // Otherwise the click only shows the controls.
                    controls.showControls();
                }
                return;
            }
        }
    }
}
