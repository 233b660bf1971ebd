package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.ijk.activities.IjkPlayerViews
import databinding.PlayerLayoutBinding

/**
 * Base of the local file player (FileExoIJKPlayerActivity): the shared player screen, injected
 * through [PlayerStateListener], which has nothing to inject.
 */
abstract class BasePlayerActivity : PlayerActivity() {
    private var injected = false

    /** The two player layouts under the file player's names for them. */
    val ijkPlayerViewBinding: IjkPlayerViews
        get() = ijkBinding
    val exoPlayerViewBinding: PlayerLayoutBinding
        get() = exoBinding

    override fun injectOnce() {
        if (!injected) {
            injected = true
            generatedComponent() as PlayerStateListener
        }
    }
}
