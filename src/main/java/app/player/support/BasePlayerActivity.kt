package app.player.support

import com.player.devplayer.players.exo.PlayerActivity

/**
 * Base of the local file player (FileExoIJKPlayerActivity): the shared player screen, injected
 * through [PlayerStateListener], which has nothing to inject.
 */
abstract class BasePlayerActivity : PlayerActivity() {
    private var injected = false

    override fun injectOnce() {
        if (!injected) {
            injected = true
            generatedComponent() as PlayerStateListener
        }
    }
}
