package com.player.devplayer.players.exo

import android.content.res.Resources
import app.parental.AppPreferences
import com.player.devplayer.activities.AppActivity
import com.player.devplayer.players.viewmodels.PlayerViewModel

// The names the player screens use for members of the view model and the preferences.

/** Setters of the live player's EPG info; each posts to the view model's LiveData. */
class EpgInfo(private val viewModel: PlayerViewModel) {
    fun setProgress(progress: Int) = viewModel.epgCallback.onIndexSelected(progress)
    fun setCurrentProgram(name: String) = viewModel.epgCallback.onItemRemoved(name)
    fun setCurrentProgramTime(time: String) = viewModel.epgCallback.onItemAdded(time)
    fun setNextProgram(name: String) = viewModel.epgCallback.onItemMoved(name)
    fun setNextProgramTime(time: String) = viewModel.epgCallback.onItemRenamed(time)
}

val PlayerViewModel.epgInfo: EpgInfo
    get() = EpgInfo(this)

/** The app's resources, for the texts the view model posts. */
val PlayerViewModel.stringProvider: Resources
    get() = AppActivity.getContext().resources

/** Loads the streams of a category into streamsLiveData. */
fun PlayerViewModel.loadStream(type: String, categoryId: String?, streamType: String?) =
    getStream(type, categoryId, streamType)

val AppPreferences.sharedPreferences
    get() = AppPreferences.preferences

/** The recent-watch table under the names the movie / series player asks it by. */
class WatchHistory(private val database: app.parental.RecentWatchDbHelper) {
    fun hasWatchTime(streamId: String?, streamType: String?): Boolean =
        database.hasRecentWatch(streamId, streamType)

    fun hasSeriesWatchTime(episodeId: Int?): Boolean = database.hasSeriesEpisode(episodeId)
}

val app.repository.AppRepository.watchHistory: WatchHistory
    get() = WatchHistory(recentWatchDatabase)

/** Saves (or clears) the watch time of the item that just ended. */
suspend fun PlayerViewModel.saveOnCompleteWatchTime(
    type: String,
    episode: com.player.devplayer.models.EpisodeSeasonModel?,
    stream: com.player.devplayer.models.StreamDataModel?
) = app.player.coroutines.onCompleteCoroutine(type, episode, stream, this)

/** The episode's backdrop image. */
val com.player.devplayer.models.EpisodeSeasonModel.backdropUrl: String?
    get() = backdropPath

/** A stream of the app's own content: the playback gate (isPlayable). */
val com.player.devplayer.models.StreamDataModel.isOwnContent: Boolean
    get() = isPlayable

/** The exo controls under the file player's name for them. */
val PlayerViewModel.controlsHolder: ControlButtons?
    get() = exoPlayer

/** The playback speed under the file player's name for it. */
var PlayerViewModel.playerSpeed: Float
    get() = playbackSpeed
    set(value) {
        playbackSpeed = value
    }

/** The exo controls under the live player's name for them. */
val PlayerViewModel.controlButtons: ControlButtons?
    get() = exoPlayer

/** The hint line of the exo layout (the typed-input text). */
val databinding.PlayerLayoutBinding.hintText: android.widget.TextView
    get() = inputText
