package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamExoIJKPlayerActivity

/**
 * Base of the movie / series player (StreamExoIJKPlayerActivity): the shared player screen,
 * injected through [StreamActivityCallback]. A subclass that is not a StreamExoIJKPlayerActivity
 * fails the cast.
 */
abstract class StreamExoIJKPlayerActivityBase : PlayerActivity() {
    private var injected = false

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as StreamActivityCallback)
                .onStreamActivity(this as StreamExoIJKPlayerActivity)
        }
    }
}
