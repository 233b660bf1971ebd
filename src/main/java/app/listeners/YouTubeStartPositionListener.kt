/*
 * Waits for the YouTube player to report ready, then loads the activity's trailerUrl as the video,
 * starting at 0 seconds.
 */
package app.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.player.devplayer.activities.YouTubePlayerActivity

class YouTubeStartPositionListener(
    private val context: YouTubePlayerActivity
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(context.trailerUrl, 0f)
    }
}
