/*
 * Runs a full-screen player for a movie, a series episode, a timeshift URL or a playlist item, and
 * drives either an IJK-based or an Exo-based layout depending on PlayerActivity.isDefaultPlayer().
 * Shared state lives in PlayerActivity fields: the stream type, the streams or episodes list,
 * resumeIndex, the current item, lastUrl and seekTime. onCreate reads the intent and calls
 * setupPlayer, then routes to loadMovieFromIntent or playEpisodeById. Those set resumeIndex and
 * call preparePlayback, which fills lastUrl and seekTime and then either plays or asks about
 * resuming. playNext and playPrevious move resumeIndex around the list and re-enter
 * preparePlayback, while saveProgress and showNextEpisodeDialog record watch time for unfinished
 * and finished items.
 */
package com.player.devplayer.players.exo

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.player.support.StreamExoIJKPlayerActivityBase
import dialogs.DeleteConfirmDialog
import app.extensions.show
import app.extensions.setVisibleFocusable
import app.fragment.base.AutoPlayDialog
import app.helpers.AppState
import app.helpers.CacheManager
import app.helpers.StreamLauncher
import app.helpers.ThemeUtils
import kotlinx.coroutines.launch
import app.parental.AppPreferences

class StreamExoIJKPlayerActivity : StreamExoIJKPlayerActivityBase(), AutoPlayDialog.AutoPlayListener {
    // Renamed on the JVM: Activity already has a (hidden) final isResumed().
    @get:JvmName("isPlayerResumed")
    var isResumed = true

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)

        // The same isDefaultPlayer check chooses between the IJK and Exo views everywhere in this
        // class, so the content view set here decides which binding the later branches may touch.
        if (PlayerActivity.isDefaultPlayer()) {
            setContentView(ijkBinding.root)
        } else {
            setContentView(exoBinding.root)
        }

        // A loaded category list becomes the playlist.
        playerViewModel.streamsLiveData.observe(this) { response ->
            PlaylistResultHandler(this).invoke(response)
        }

        // Only true shows the spinner; false and null both fall into the else branch and hide it,
        // on whichever layout is active.
        playerViewModel.loadingLiveData.observe(this) { loading ->
            when (loading) {
                true -> {
                    if (PlayerActivity.isDefaultPlayer()) {
                        showLoadingIJK()
                    } else {
                        showLoadingExo()
                    }
                }

                else -> {
                    if (PlayerActivity.isDefaultPlayer()) {
                        hideLoadingIJK()
                    } else {
                        hideLoadingExo()
                    }
                }
            }
        }

        // A missing "type" extra means "movie"; streamType starts equal to defaultStreamType.
        PlayerActivity.defaultStreamType =
            intent?.getStringExtra("type") ?: "movie"
        PlayerActivity.streamType =
            PlayerActivity.defaultStreamType

        // setupPlayer runs before the type switch below, so every path that reaches playUrl does
        // so after it.
        setupPlayer()

        // "timeshift" plays a URL taken straight from the intent, "series" uses either the
        // playlist path or the episode list, and every other type goes through
        // loadMovieFromIntent.
        when (PlayerActivity.defaultStreamType) {
            "timeshift" -> {
                val timeshiftUrl = intent?.getStringExtra("url")
                showTitleText(intent.getStringExtra("title") ?: "")

                if (PlayerActivity.isDefaultPlayer()) {
                    // Timeshift turns on next, previous, rewind and forward on whichever player
                    // layout is in use.
                    ijkBinding.playerLayout.controllerBinding?.controls?.apply {
                        nextButton.show(true)
                        prevButton.show(true)
                        rewindButton.setVisibleFocusable(true)
                        forwardButton.setVisibleFocusable(true)
                    }
                } else {
                    playerViewModel.exoPlayer?.apply {
                        nextButton.show(true)
                        prevButton.show(true)
                        rewindButton?.setVisibleFocusable(true)
                        forwardButton?.setVisibleFocusable(true)
                    }
                }

                // A missing or empty "url" extra shows showFileNotSupported and starts no
                // playback.
                if (!timeshiftUrl.isNullOrEmpty()) {
                    PlayerActivity.lastUrl = timeshiftUrl
                    playCurrentUrl()
                } else {
                    showFileNotSupported()
                }
            }

            "series" -> {
                // In playlist mode a series item is handled like a single stream taken from the
                // "model" extra.
                if (CacheManager.isPlaylistMode()) {
                    loadMovieFromIntent()
                } else {
                    PlayerActivity.currentStream = intent.getParcelableExtra("model")
                    PlayerActivity.currentEpisode = intent.getParcelableExtra("episode_model")
                    // A missing "episode_list" becomes an empty list, and an empty list or a
                    // missing "episode_model" ends the activity.
                    PlayerActivity.episodes = intent.getParcelableArrayListExtra("episode_list")
                        ?: arrayListOf()

                    if (PlayerActivity.episodes.isEmpty()) finish()

                    PlayerActivity.currentEpisode?.let {
                        // For episodes with ids 11, 12 and 13 and a current episode of 12, this
                        // sets resumeIndex to 1 and starts preparePlayback.
                        playEpisodeById(it.episodeId.toString())
                    } ?: finish()

                }
            }

            else -> loadMovieFromIntent()
        }
    }

    fun loadMovieFromIntent() {


        // Recent-watch types are turned into "movie", so later checks such as the "movie" test in
        // showNextEpisodeDialog treat them as movies.
        if (PlayerActivity.defaultStreamType == "recent_watch_series" ||
            PlayerActivity.defaultStreamType == "recent_watch_movie"
        ) {
            PlayerActivity.defaultStreamType = "movie"
            PlayerActivity.streamType = "movie"
        }


        PlayerActivity.currentStream = intent.getParcelableExtra("model")

        // The "model" extra is required; without it the activity finishes before anything is
        // loaded.
        PlayerActivity.currentStream ?: return finish()

        val isAutoPlayNextMovies =
            AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) == true

        if (isAutoPlayNextMovies) {
            // A missing "category_id" becomes "-1".
            val catId = intent?.getStringExtra("category_id") ?: "-1"

            if (catId != "-3" && PlayerActivity.defaultStreamType != "playlist") {

            }

            val streamType = PlayerActivity.defaultStreamType

            // With auto-play on, the whole category list is requested, and playback then waits for
            // the streamsLiveData observer set up in onCreate.
            playerViewModel.loadStream(
                streamType,
                catId,
                PlayerActivity.currentStream?.streamType
            )

        } else {
            // With auto-play off, the playlist holds only this one stream, so next and previous
            // both wrap back to it.
            PlayerActivity.currentStream?.let { stream ->
                PlayerActivity.streams.clear()
                PlayerActivity.streams.add(stream)
            }

            preparePlayback()

        }
    }

    override fun onBackPressed() {
        // Back goes through handleBackKey instead of the default Activity behaviour.
        handleBackKey()
    }

    fun playCurrentUrl() {
        // Plays whatever lastUrl holds, so callers must set lastUrl first, as the timeshift path
        // and preparePlayback do.
        playUrl(PlayerActivity.lastUrl)
    }

    // Position of the last matching item, or 0 when nothing matches
    fun indexOfStreamId(streamId: String): Int {
        // Non-playlist series search episodes by episodeId as text, and everything else searches
        // streams by streamId. For example, ids [a, b, a] looked up with "a" give 2, and "z" gives
        // -1, which becomes 0.
        if (PlayerActivity.defaultStreamType == "series" && !CacheManager.isPlaylistMode()) {
            return PlayerActivity.episodes.indexOfLast {
                it.episodeId.toString() == streamId
            }.coerceAtLeast(0)
        }
        return PlayerActivity.streams.indexOfLast { it.streamId == streamId }.coerceAtLeast(0)
    }

    override fun onPlaybackStarted() {}

    /**
     * Both overloads take java.lang.String on the JVM, so the nullable one needs its own JVM name;
     * it passes null on as an empty string.
     */
    @JvmName("playEpisodeByNullableId")
    fun playEpisodeById(streamId: String?) = playEpisodeById(streamId ?: "")

    fun playEpisodeById(streamId: String) {
        // With an empty list the activity finishes instead of preparing playback.
        when (PlayerActivity.defaultStreamType == "series" && !CacheManager.isPlaylistMode()) {
            true -> {
                if (PlayerActivity.episodes.isNotEmpty()) {
                    PlayerActivity.resumeIndex = indexOfStreamId(streamId)
                    preparePlayback()
                } else finish()

            }

            else -> {
                if (PlayerActivity.streams.isNotEmpty()) {
                    PlayerActivity.resumeIndex = indexOfStreamId(streamId)
                    preparePlayback()
                } else finish()
            }
        }
    }

    fun preparePlayback() {
        try {
            // isPrepared is cleared before each item; nothing in this method sets it back.
            isPrepared = false
            when (PlayerActivity.defaultStreamType) {
                "series" -> {
                    // A playlist-mode series uses its streamId directly as the URL, unlike the
                    // movie path, which builds the URL with StreamLauncher.
                    if (CacheManager.isPlaylistMode()) {
                        val isAutoPlayNextMovies = AppPreferences.preferences?.getBoolean(
                            "auto_play_next_movies",
                            false
                        ) == true
                        // The item at resumeIndex replaces currentStream only when auto-play has
                        // filled streams; otherwise the stream from the intent stays current.
                        if (isAutoPlayNextMovies &&
                            PlayerActivity.streams.isNotEmpty()
                        ) {
                            PlayerActivity.currentStream =
                                PlayerActivity.streams[PlayerActivity.resumeIndex]
                        }

                        PlayerActivity.currentStream?.let { stream ->
                            showTitleText(stream.name)
                            PlayerActivity.lastUrl =
                                stream.streamId ?: ""
                            // seekTime is reset before the history check, so an item without saved
                            // history starts at 0.
                            PlayerActivity.seekTime = 0L

                            if (playerViewModel.repository.watchHistory.hasWatchTime(
                                    PlayerActivity.currentStream?.streamId,
                                    PlayerActivity.currentStream?.streamType
                                )
                            ) {
                                PlayerActivity.seekTime =
                                    playerViewModel.getStreamWatchTime(stream.streamId)

                                // Here a stream that is not playable does nothing when it has
                                // history, but without history playCurrentUrl runs whatever its
                                // isPlayable value.
                                if (stream.isPlayable) {
                                    val showDialog =
                                        AppPreferences.preferences?.getBoolean(
                                            "resumeEnable",
                                            false
                                        ) == true
                                    val name = stream.name ?: ""

                                    // With resumeEnable on, the controls are hidden and the choice
                                    // of whether to play is left to the dialog's
                                    // PlayerStateHandler; with it off, playback starts at
                                    // seekTime.
                                    if (showDialog) {
                                        hideControls()

                                        DeleteConfirmDialog.show(
                                            this, name, PlayerStateHandler(
                                                this
                                            )
                                        )

                                    } else {
                                        playCurrentUrl()
                                    }
                                }
                            } else {
                                playCurrentUrl()
                            }

                        }
                    } else {
                        // In non-playlist series mode an empty episodes list does nothing here.
                        if (PlayerActivity.episodes.isNotEmpty()) {
                            PlayerActivity.currentEpisode =
                                PlayerActivity.episodes[PlayerActivity.resumeIndex]
                            showTitleText(PlayerActivity.currentEpisode?.title)
                            // The non-null assertion holds because currentEpisode was just read
                            // from the non-empty list.
                            PlayerActivity.lastUrl =
                                StreamLauncher.buildSeriesUrl(PlayerActivity.currentEpisode!!)
                            // An episode without saved history starts at 0, not where the last one did.
                            PlayerActivity.seekTime = 0L

                            // Episode history is looked up by episodeId alone, while streams also
                            // pass their streamType.
                            if (playerViewModel.repository.watchHistory.hasSeriesWatchTime(
                                    PlayerActivity.currentEpisode?.episodeId
                                )
                            ) {
                                PlayerActivity.seekTime = playerViewModel.getSeriesWatchTime(
                                    PlayerActivity.currentEpisode?.episodeId
                                )

                                val showDialog =
                                    AppPreferences.preferences?.getBoolean("resumeEnable", false) == true
                                val name = PlayerActivity.currentEpisode?.title ?: ""

                                if (showDialog) {
                                    hideControls()

                                    DeleteConfirmDialog.show(
                                        this, name, PlayerStateHandler(
                                            this
                                        )
                                    )

                                } else {
                                    playCurrentUrl()
                                }
                            } else {
                                playCurrentUrl()
                            }
                        }
                    }
                }

                else -> {

                    // Movies and every other non-series type follow the same pattern, but build
                    // their URL with StreamLauncher.buildStreamUrl.
                    val isAutoPlayNextMovies = AppPreferences.preferences?.getBoolean(
                        "auto_play_next_movies",
                        false
                    ) == true
                    if (isAutoPlayNextMovies &&
                        PlayerActivity.streams.isNotEmpty()
                    ) {
                        PlayerActivity.currentStream =
                            PlayerActivity.streams[PlayerActivity.resumeIndex]
                    }


                    PlayerActivity.currentStream?.let { stream ->
                        showTitleText(stream.name)
                        PlayerActivity.lastUrl =
                            StreamLauncher.buildStreamUrl(stream)
                        PlayerActivity.seekTime = 0L

                        if (playerViewModel.repository.watchHistory.hasWatchTime(
                                stream.streamId,
                                stream.streamType
                            )
                        ) {
                            PlayerActivity.seekTime =
                                playerViewModel.getStreamWatchTime(stream.streamId)

                            val showDialog =
                                AppPreferences.preferences?.getBoolean("resumeEnable", false) == true
                            val name = stream.name ?: ""

                            // A stream that is not playable neither plays nor finishes the
                            // activity, whether or not it has history.
                            if (showDialog && stream.isPlayable) {
                                hideControls()

                                DeleteConfirmDialog.show(
                                    this, name, PlayerStateHandler(this)
                                )
                            } else if (stream.isPlayable){
                                playCurrentUrl()
                            }

                        } else if (stream.isPlayable
                            ) {
                            playCurrentUrl()
                        }
                    } ?: finish()
                }
            }
        } catch (e: Exception) {
            // Any exception raised while preparing is only printed, so the activity stays open
            // with nothing started.
            e.printStackTrace()
        }
    }

    /**
     * Leaving mid-item keeps its position in the recent watches; it outlives the screen, which
     * closes at once. An item played to its end is left to showNextEpisodeDialog.
     */
    override fun saveProgress(currentProgress: Long, finished: Boolean) {
        // Finished items are skipped here because showNextEpisodeDialog saves their completion.
        if (finished) return
        // The shared fields are read into locals now, so the coroutine saves this item even if
        // PlayerActivity moves on to another before it runs.
        val viewModel = playerViewModel
        val episode = PlayerActivity.currentEpisode
        val stream = PlayerActivity.currentStream
        val type = PlayerActivity.defaultStreamType
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // Non-playlist series save with the episode; all other types use the movie saver, with
            // a flag set only for timeshift.
            if (type == "series" && !CacheManager.isPlaylistMode()) {
                app.player.coroutines.releaseSeriesCoroutine(false, currentProgress, episode, viewModel, false, stream)
            } else {
                app.player.coroutines.releaseMoviesCoroutine(type == "timeshift", currentProgress, stream, viewModel, false)
            }
        }
    }

    override fun onProgressUpdate(position: Long, isPlaying: Boolean) {

    }

    override fun onAutoPlayFinished() {
        // Auto-advance clicks the next button of the active layout, so it takes the same path as a
        // user pressing next, with the controls shown first.
        showControls()
        if (PlayerActivity.isDefaultPlayer()) {
            ijkBinding.controls.nextButton.performClick()
        } else {
            playerViewModel.exoPlayer?.nextButton?.performClick()
        }
    }


    override fun onPlaybackEnded() {

    }


    override fun onVolumeChanged(volumePercent: Int) {
    }

    override fun playNext() {
        // Moves forward and wraps around: in a list of 3, index 2 becomes 0. An empty list leaves
        // resumeIndex as it is, but preparePlayback is still called.
        when (PlayerActivity.defaultStreamType == "series" && !CacheManager.isPlaylistMode()) {
            true -> {
                if (PlayerActivity.episodes.isNotEmpty()) {
                    PlayerActivity.resumeIndex =
                        if (PlayerActivity.resumeIndex == PlayerActivity.episodes.size - 1) 0 else PlayerActivity.resumeIndex + 1

                }
            }

            else -> {
                if (PlayerActivity.streams.isNotEmpty()) {
                    PlayerActivity.resumeIndex =
                        if (PlayerActivity.resumeIndex == PlayerActivity.streams.size - 1) 0 else PlayerActivity.resumeIndex + 1

                }
            }
        }
        preparePlayback()

    }

    override fun playPrevious() {
        // Moves back and wraps around: in a list of 3, index 0 becomes 2, and 1 becomes 0.
        when (PlayerActivity.defaultStreamType == "series" && !CacheManager.isPlaylistMode()) {
            true -> {
                PlayerActivity.resumeIndex =
                    if (PlayerActivity.resumeIndex == 0) PlayerActivity.episodes.size - 1 else PlayerActivity.resumeIndex - 1
            }

            else -> {
                PlayerActivity.resumeIndex =
                    if (PlayerActivity.resumeIndex == 0) PlayerActivity.streams.size - 1 else PlayerActivity.resumeIndex - 1
            }
        }


        preparePlayback()

    }

    override fun onPause() {
        super.onPause()

        // isResumed gates showNextEpisodeDialog, so the auto-play dialog is only committed while
        // the activity is in the foreground.
        isResumed = false
    }

    override fun onPostResume() {
        super.onPostResume()

        // The flag is set back in onPostResume, after the activity and its fragments have resumed.
        isResumed = true
    }

    override fun showNextEpisodeDialog() {

        // The values are captured first, and the completion watch time is saved in viewModelScope
        // before any dialog or finish.
        val viewModel = playerViewModel
        val type = PlayerActivity.defaultStreamType
        val episode = PlayerActivity.currentEpisode
        val stream = PlayerActivity.currentStream
        viewModel.viewModelScope.launch {
            viewModel.saveOnCompleteWatchTime(type, episode, stream)
        }

        // "movie" uses auto_play_next_movies, default false; every other type uses
        // auto_play_next_series, default true.
        val isAutoPlayNext = if (PlayerActivity.defaultStreamType == "movie") {
            AppPreferences.preferences?.getBoolean("auto_play_next_movies", false) ?: false
        } else {
            AppPreferences.preferences?.getBoolean("auto_play_next_series", true) ?: true
        }


        if (isAutoPlayNext) {
            // auto_play_next_series is read again here, so a movie also needs that setting (or its
            // default of true). The activity must also be alive and AppState.isBusy false; if any
            // check fails, nothing happens and the activity stays open.
            if ((AppPreferences.preferences?.getBoolean("auto_play_next_series", true) ?: true)
                && (!isDestroyed && !isFinishing)
                && !AppState.isBusy
            ) {
                val streamType = PlayerActivity.defaultStreamType
                val index = PlayerActivity.resumeIndex
                val dataList = PlayerActivity.streams
                val dataList1 = PlayerActivity.episodes


                // The next item wraps the same way as playNext: at the last index it is item 0. An
                // empty list yields null values, which skip the dialog.
                val (nextTitle, nextImageUrl) = if (
                    streamType == "series" && !CacheManager.isPlaylistMode()
                ) {
                    if (PlayerActivity.episodes.isNotEmpty()) {
                        val nextItem = if (index == PlayerActivity.episodes.size - 1) {
                            dataList1[0]
                        } else {
                            dataList1[index + 1]
                        }

                        nextItem.title to nextItem.backdropUrl
                    } else {
                        null to null
                    }
                } else {
                    if (dataList.isNotEmpty()) {
                        val nextItem = if (index == dataList.size - 1) {
                            dataList[0]
                        } else {
                            dataList[index + 1]
                        }

                        nextItem.name to nextItem.streamIcon
                    } else {
                        null to null
                    }
                }

                try {
                    // The dialog appears only while the activity is resumed and the next item has
                    // a non-empty title; its result comes back through onAutoPlayFinished.
                    if (isResumed && !nextTitle.isNullOrEmpty()) {

                        val fragment = supportFragmentManager.beginTransaction()
                        // The transaction goes on the back stack, so back dismisses the dialog
                        // before reaching handleBackKey.
                        fragment.addToBackStack(null)

                        val autoPlayDialog = AutoPlayDialog()

                        val args = Bundle()
                        args.putString("title", nextTitle)
                        args.putString("backdrop", nextImageUrl)

                        autoPlayDialog.arguments = args

                        autoPlayDialog.show(fragment, "dialog")


                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // With auto-play off the activity closes once the completed item's save has been
            // launched.
            finish()
        }
    }

}
