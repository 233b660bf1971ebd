package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel3Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // The default player writes the ijk label; otherwise a null exoPlayer or label skips
        // the write.
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controls.infoLabel3.text = text
        } else {
            activity.playerViewModel.exoPlayer?.infoLabel3?.text = text
        }
    }
}
