package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel4Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // In both branches a null label, or null exoPlayer controls, silently skips the write.
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controls.infoLabel4?.text = text
        } else {
            activity.playerViewModel.exoPlayer?.infoLabel4?.text = text
        }
    }
}
