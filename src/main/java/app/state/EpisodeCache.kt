/*
 * Global mutable episode list held in one field, null until assigned.
 */
package app.state

import com.player.devplayer.models.EpisodeSeasonModel

object EpisodeCache {
    @JvmField
    var episodes: ArrayList<EpisodeSeasonModel>? = null
}
