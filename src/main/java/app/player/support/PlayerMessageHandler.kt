/*
 * Starts playback of a non-blank message string with 3 and null as the other arguments; null,
 * empty or blank messages are ignored.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity

class PlayerMessageHandler(private val player: PlayerActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrBlank()) {
            player.startPlayback(message, 3, null)
        }
    }
}
