/*
 * Passes the given string straight to startPlayback with 3 and null, without any blank check.
 */
package app.player.support

import com.player.devplayer.players.exo.IntentPlayerActivity

class PlayerSubtitleHandler(private val player: IntentPlayerActivity) : (String) -> Unit {
    override fun invoke(subtitle: String) {
        player.startPlayback(subtitle, 3, null)
    }
}
