package com.player.devplayer.players.exo

import com.fenbetix.R

class ExitAnimationLambda(
    private val player: PlayerActivity
) : (Boolean) -> Unit {

    /**
     * False does nothing. The default player's players are not released here; state is cleared
     * before finishing.
     */
    override fun invoke(shouldExit: Boolean) {
        if (shouldExit) {
            // Release players if not using default player
            if (!PlayerActivity.isDefaultPlayer()) {
                player.releasePlayers()
            }

            PlayerActivity.PlaybackState.clearState()

            // Finish the Activity
            player.finish()

            // Apply exit animation
            player.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
