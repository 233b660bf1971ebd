/*
 * Single-method callback interface that takes a PlayerSelectionActivity as its only argument.
 */
package app.listeners;

import com.player.devplayer.activities.PlayerSelectionActivity;

public interface PlayerSelectionCallback {
    void selectPlayer(PlayerSelectionActivity playerSelectionActivity);
}
