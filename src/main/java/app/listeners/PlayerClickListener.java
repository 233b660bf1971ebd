/*
 * Handles clicks for two player-related targets, picked by kind. Kind 0 treats the target as the
 * external player list screen and routes the click through its back dispatcher. Any other kind
 * treats it as the IJK player helper and makes its overlay controls visible when an overlay
 * controller exists.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import app.playback.PlaybackController;
import com.player.devplayer.activities.ShowExternalPlayerListActivity;
import com.player.devplayer.players.ijk.activities.IJKPlayerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as KeyEvent.Callback because both targets fit that type; the cast on click must match
     * the kind.
     */
    public final KeyEvent.Callback target;

    public PlayerClickListener(KeyEvent.Callback target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShowExternalPlayerListActivity activity = (ShowExternalPlayerListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                IJKPlayerHelper helper = (IJKPlayerHelper) target;
                int[] options = IJKPlayerHelper.aspectRatioOptions;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                PlaybackController controller = helper.overlayController;
                if (controller != null) {
                    controller.setControlsVisible(true);
                    return;
                }
                return;
        }
    }
}
