/*
 * Plays media that another app hands over through an Intent. onCreate first picks a media type
 * from the intent's MIME type, or assumes video when only a data URI is present. It then calls
 * setupPlayer, adjusts the player's buttons and branches on the action. ACTION_SEND_MULTIPLE and
 * ACTION_SEND go to startPlayback with a URI, and ACTION_VIEW goes to playUrl with the data
 * string. Every other path ends in showFileNotSupported. Most playlist callbacks are empty
 * overrides, and playFromPosition only releases the players and closes the screen.
 */
package com.player.devplayer.players.exo

import com.player.devplayer.players.viewmodels.PlayerViewModel

import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.player.support.PlayerSubtitleHandler
import app.extensions.ViewUtils

class IntentPlayerActivity : PlayerActivity() {

    /**
     * Starts as "type_video". onCreate sets it to "type_audio" or "type_video" from the MIME type,
     * and ACTION_VIEW can set it to "live" for stream URLs.
     */
    var mediaType = "type_video"

    /** The player view model under the name this screen uses. */
    val viewModel: PlayerViewModel
        get() = playerViewModel

    /**
     * Ignores both arguments: the players are released before the activity finishes, so nothing is
     * resumed here.
     */
    override fun playFromPosition(position: Long, fromMiniPlayer: Boolean) {
        releasePlayers()
        finish()
    }
    /**
     * This screen does nothing on the select key or on channel-number input.
     */
    override fun onSelectPressed() {}

    override fun applyChannelInput() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ijk layout is used in every case here, with no isDefaultPlayer check, unlike the
        // live screen.
        setContentView(ijkBinding.root)

        // streamType gets a value before the intent is read, so it is set even when the intent
        // turns out to be unsupported.
        streamType = mediaType

        // PlayerSubtitleHandler is passed as a function and wrapped so LiveData can take it as an
        // Observer tied to this activity's lifecycle.
        viewModel.subtitleLiveData.observe(this, VideoLiveObserverWrapper(PlayerSubtitleHandler(this)))

        val action = intent.action
        // A link handed over without a MIME type (a .ts or .m3u8 URL) is played as video.
        val type = intent.type ?: intent.data?.let { "video/*" }
        // A null type means the intent has neither a MIME type nor a data URI; that case falls to
        // the final else and shows the unsupported message.
        if (type != null) {
            // Only the two exact strings map to audio. For example, "audio/mpeg" or
            // "application/octet-stream" both become "type_video".
            mediaType = when (type) {
                "audio/*", "audio/mp3" -> "type_audio"
                else -> "type_video"
            }
            // streamType is refreshed from the chosen mediaType before setupPlayer runs.
            streamType = mediaType
            setupPlayer()

            // A single handed-over item has no neighbours, so previous and next are hidden and
            // aspect ratio and rotate are shown. The ACTION_SEND branch may hide the last two
            // again.
            viewModel.exoPlayer?.let {
                it.previousButton?.let { button -> ViewUtils.hide(button, true) }
                it.nextButton?.let { button -> ViewUtils.hide(button, true) }
                it.aspectRatioButton?.let { button -> ViewUtils.show(button, true) }
                it.rotateButton?.let { button -> ViewUtils.show(button, true) }
            }
            when (action) {
                Intent.ACTION_SEND_MULTIPLE -> {
                    // Only the first URI of the list is played and the rest are ignored. A null or
                    // empty list shows the unsupported message.
                    val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    if (!uris.isNullOrEmpty()) {
                        startPlayback("", 2, uris[0])
                        return
                    }
                    showFileNotSupported()
                    return
                }
                Intent.ACTION_VIEW -> {
                    // A null or empty data string shows the unsupported message instead of
                    // playing.
                    intent.dataString.also {
                        if (!it.isNullOrEmpty()) {
                            // Transport streams and playlists are played as live streams
                            if (it.endsWith(".ts") || it.endsWith(".m3u8") || it.endsWith(".mdp")) {
                                // The switch to live happens after setupPlayer has already run
                                // with the video or audio type. setLive is skipped when there is
                                // no exo player.
                                mediaType = "live"
                                streamType = "live"
                                viewModel.exoPlayer?.setLive(true)
                            }
                            // The title is the last path segment without its extension, e.g.
                            // "a/b/movie.mp4" gives "movie", and a trailing ".*" is removed too.
                            setTitleText(
                                it.substring(it.lastIndexOf("/") + 1)
                                    .let { f -> if (f.contains(".")) f.substring(0, f.lastIndexOf(".")) else f }
                                    .removeSuffix(".*")
                            )
                            // The full data string, not the trimmed title, is what gets played.
                            playUrl(it)
                            return
                        }
                        showFileNotSupported()
                        return
                    }
                }
                Intent.ACTION_SEND -> {
                    if (mediaType == "type_audio" || mediaType == "type_video") {
                        // A missing EXTRA_STREAM falls through to the unsupported message below.
                        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).also { uri ->
                            if (uri != null) {
                                try {
                                    // Automatic advance to another item is turned off, since only
                                    // this one URI is played.
                                    autoPlayNext = false
                                    if (mediaType == "type_video") {
                                        // Prepared synchronously only to read the video size and
                                        // then released; a failure here lands in the catch.
                                        val mMediaPlayer = MediaPlayer()
                                        val videoWidth: Int
                                        val videoHeight: Int
                                        try {
                                            mMediaPlayer.setDataSource(this, uri)
                                            mMediaPlayer.prepare()

                                            videoWidth = mMediaPlayer.videoWidth
                                            videoHeight = mMediaPlayer.videoHeight
                                        } finally {
                                            // Releasing in finally frees the probe player even
                                            // when setDataSource or prepare throws. The exception
                                            // then reaches the outer catch, so the size checks
                                            // below only run with both values set.
                                            mMediaPlayer.release()
                                        }
                                        // Taller than wide forces portrait and hides the aspect
                                        // and rotate buttons; 1080x1920 is portrait. Equal sizes,
                                        // 0x0 included, and 1920x1080 go to sensor landscape.
                                        if (videoHeight > videoWidth) {
                                            viewModel.exoPlayer?.let {
                                                it.aspectRatioButton?.let { button -> ViewUtils.hide(button, true) }
                                            }
                                            viewModel.exoPlayer?.let {
                                                it.rotateButton?.let { button -> ViewUtils.hide(button, true) }
                                            }
                                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                        } else {
                                            requestedOrientation =
                                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                        }
                                    } else {
                                        // Audio has no picture, so the aspect and rotate buttons
                                        // shown earlier are hidden again.
                                        viewModel.exoPlayer?.let {
                                            it.aspectRatioButton?.let { button -> ViewUtils.hide(button, true) }
                                        }
                                        viewModel.exoPlayer?.let {
                                            it.rotateButton?.let { button -> ViewUtils.hide(button, true) }
                                        }
                                    }
                                    startPlayback("", 2, uri)
                                    return
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showFileNotSupported()
                                    return
                                }
                            }
                            showFileNotSupported()
                            return
                        }
                    }
                    showFileNotSupported()
                    return
                }
            }
            // Reached for any action other than the three handled above, including a null action.
            showFileNotSupported()
        } else {
            showFileNotSupported()
        }
    }

    /**
     * Duration, ready, retry and media-type events get no handling on this screen.
     */
    override fun onDurationChanged() {}

    override fun onReadyToPlay() {}

    override fun onErrorRetry() {}

    override fun onMediaTypeChanged(mediaType: Int) {}

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hash both come from the
     * wrapped function, so two wrappers around the same function compare equal.
     */
    class VideoLiveObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter before the two
            // delegates are compared.
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }


    }


}
