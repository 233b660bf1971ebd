/*
 * Handles two kinds of click by action code. Code 0 flips EditProfileActivity's editing flag and
 * uses it to show or mask the etP1 text, swapping the ivEyes icon to match. Any other code acts on
 * ExoPlayer ControlButtons. If the controller is fully visible, it pauses playback, resets
 * PlayerActivity.seekTime and the ended flag, and prepares the player again. Otherwise it only
 * shows the controls.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.player.devplayer.activities.EditProfileActivity;
import com.player.devplayer.players.exo.ControlButtons;
import com.player.devplayer.players.exo.PlayerActivity;
import com.fenbetix.R;
import app.playback.PlaybackController;
import databinding.ActivityNigolBinding;
import databinding.PlayerLayoutBinding;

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
                // The flag is flipped first, so the branch below reads the new state. For example,
                // false becomes true and the text is revealed.
                activity.setEditing(!activity.getEditing());
                if (activity.getEditing()) {
                    // HideReturnsTransformationMethod shows the characters as typed.
                    activity.getBinding().etP1
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ImageView toggle = activity.getBinding().ivEyes;
                    if (toggle != null) {
                        // The open-eye icon shows while the text is readable. ivEyes may be absent
                        // from the binding, hence the null checks.
                        toggle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_eye));
                    }
                } else {
                    ImageView toggle = activity.getBinding().ivEyes;
                    if (toggle != null) {
                        toggle.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_eye_hide));
                    }
                    // PasswordTransformationMethod masks the characters. This branch changes the
                    // icon before the text, the reverse of the branch above, with the same end
                    // result.
                    activity.getBinding().etP1
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                return;
            }
            default: {
                ControlButtons controls = (ControlButtons) this.target;
                PlayerLayoutBinding binding = controls.binding;
                StyledPlayerView playerView;
                // Controls count as visible only when binding and playerView exist and the
                // player view's controller is fully shown.
                boolean controlsVisible = true;
                if (binding == null || (playerView = binding.playerView) == null
                        || !playerView.isControllerFullyVisible()) {
                    controlsVisible = false;
                }
                if (controlsVisible) {
                    PlaybackController controller = controls.playbackController;
                    if (controller != null) {
                        controller.setPlayWhenReady(false);
                    }
                    // seekTime is static, so this reset applies to PlayerActivity as a whole, not
                    // only to this set of controls.
                    PlayerActivity.seekTime = 0L;
                    controls.playbackEnded = false;
                    PlaybackController currentController = controls.playbackController;
                    if (currentController != null) {
                        currentController.preparePlayer();
                    }
                } else {
                    // A click on a hidden controller only reveals it. A later click while it is
                    // fully visible takes the reset branch above.
                    controls.showControls();
                }
                return;
            }
        }
    }
}
