package app.player.support;

import com.player.devplayer.players.exo.PlayerActivity;

/**
 * Callback interface taking a player activity as its only argument.
 */
public interface PlayerAttachListener {
    void onPlayerAttached(PlayerActivity playerActivity);
}
