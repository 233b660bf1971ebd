package app.state

import com.player.devplayer.models.EpisodeSeasonModel

object EpisodeCache {
    var episodes: ArrayList<EpisodeSeasonModel>? = null
}
