package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel1Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // The default player writes the ijk label; otherwise a null exoPlayer or label skips
        // the write.
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controls.infoLabel1.text = text
        } else {
            activity.playerViewModel.exoPlayer?.infoLabel1?.text = text
        }
    }
}
