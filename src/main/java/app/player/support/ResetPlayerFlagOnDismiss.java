/*
 * Clears the player activity's pipRequested flag when a dialog closes, whether it was cancelled or
 * dismissed, since both end in onDismiss.
 */
package app.player.support;

import android.content.DialogInterface;

import com.player.devplayer.players.exo.PlayerActivity;

public final class ResetPlayerFlagOnDismiss implements DialogInterface.OnDismissListener {
    public final PlayerActivity player;

    public ResetPlayerFlagOnDismiss(PlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PlayerActivity isPipRequested = player;

        hd.l.f(isPipRequested, "this$0");

        isPipRequested.pipRequested = false;
    }
}
