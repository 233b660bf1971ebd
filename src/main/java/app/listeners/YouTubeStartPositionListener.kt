package app.listeners

import app.videolisteners.VideoPlayerListener
import app.videoplayer.VideoPlayer
import com.player.devplayer.activities.YouTubePlayerActivity

class YouTubeStartPositionListener(
    private val activity: YouTubePlayerActivity
) : VideoPlayerListener() {

    override fun onReady(youTubePlayer: VideoPlayer) {
        // The trailer always starts from 0 seconds, once the player reports it is ready.
        youTubePlayer.loadVideo(activity.trailerUrl, 0f)
    }
}
