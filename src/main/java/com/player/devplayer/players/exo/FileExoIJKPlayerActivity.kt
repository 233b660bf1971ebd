/*
 * Plays a local file passed in the "model" intent extra and lets the user step through other
 * cached files of the same type from the same folder, wrapping at both ends. onCreate reads a
 * stored preference to choose between the IJK and Exo layouts, builds the playlist, finds the
 * opened file's position and calls playCurrentIndex. For videos, playCurrentIndex may show a
 * delete confirmation dialog first; otherwise it calls playAndSaveLast, which records the
 * last-played file and starts playback. The playlist, index, file and type are held in the
 * companion object, so they are shared across instances until onDestroy resets them.
 */
package com.player.devplayer.players.exo

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.player.devplayer.activities.viewModels
import androidx.lifecycle.viewModelScope
import cache.FileCache
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.viewmodels.PlayerViewModel
import dialogs.DeleteConfirmDialog
import kotlinx.coroutines.launch
import app.parental.AppPreferences
import progress.SaveProgressJob
import app.settings.PlayerPrefs
import app.player.support.BasePlayerActivity
import app.helpers.ThemeUtils
import app.extensions.ViewUtils

class FileExoIJKPlayerActivity : BasePlayerActivity() {

    /**
     * Separate from the inherited playerViewModel; it supplies the exitPlayer event and the dao
     * that flags files for deletion.
     */
    val viewModel: PlayerViewModel by viewModels()

    /**
     * Landscape shows the frame-control and fullscreen buttons, portrait hides them, and prev/next
     * are hidden in both; the Exo buttons come from a nullable holder, so each one is skipped if
     * absent.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val displayMode = newConfig.orientation
        if(!isDefaultPlayer())exoPlayerViewBinding.playerView.setShowSubtitleButton(false)
        when (displayMode) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if(isDefaultPlayer()) {
                    ijkPlayerViewBinding.controllerIjk.apply {
                        ViewUtils.show(frameControl,true)
                        ViewUtils.show(fullscreen,true)

                        ViewUtils.hide(ibPrev,true)
                        ViewUtils.hide(ibNext,true)
                    }
                } else {
                    playerViewModel.controlsHolder?.apply {
                        frameControlButton?.let { ViewUtils.show(it, true) }
                        fullscreenButton?.let { ViewUtils.show(it, true) }

                        ibPrevButton?.let { ViewUtils.hide(it, true) }
                        ibNextButton?.let { ViewUtils.hide(it, true) }
                    }
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if(isDefaultPlayer()) {
                    ijkPlayerViewBinding.controllerIjk.apply {
                        ViewUtils.hide(frameControl,true)
                        ViewUtils.hide(fullscreen,true)

                        ViewUtils.hide(ibPrev,true)
                        ViewUtils.hide(ibNext,true)
                    }
                } else {
                    playerViewModel.controlsHolder?.apply {
                        frameControlButton?.let { ViewUtils.hide(it, true) }
                        fullscreenButton?.let { ViewUtils.hide(it, true) }

                        ibPrevButton?.let { ViewUtils.hide(it, true) }
                        ibNextButton?.let { ViewUtils.hide(it, true) }
                    }
                }
            }
        }
    }

    override fun playNext() {
        // Wraps to the start, e.g. with three files index 2 becomes 0.
        currentIndex = if (currentIndex == (playlist.size - 1)) 0 else (currentIndex + 1)
        playCurrentIndex()
    }

    override fun playPrevious() {
        // Wrap around to the last item when stepping back from the first one
        currentIndex = if (currentIndex == 0) (playlist.size - 1) else (currentIndex - 1)
        playCurrentIndex()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)
        val data = AppPreferences.preferences?.getString("movie_player_name", "Native Player") ?: "Native Player"
        // Any stored value other than "Default Player" falls back to "Native Player"; this choice
        // decides which binding becomes the content view and which control set later code touches.
        playerName = if (data == "Default Player") "Default Player" else "Native Player"
        if(isDefaultPlayer()) {
            setContentView(ijkPlayerViewBinding.root)
        } else {
            setContentView(exoPlayerViewBinding.root)
        }
        // getContentIfNotHandled consumes the event once, so a redelivered value does not finish
        // again; on Lollipop and later the task is also removed from recents.
        viewModel.exitPlayer.observe(this) { event -> event.getContentIfNotHandled()?.let { shouldExit -> if (shouldExit) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAndRemoveTask() else finish() } } }
        currentFile = intent.getParcelableExtra<FileModel>("model")
        // Without a model extra the activity backs out and finishes.
        currentFile?.let { item ->
            fileType = item.type
            streamType = item.type
            // The player is set up before the playlist exists, so playback starts only once
            // playCurrentIndex runs below.
            setupPlayer()
            // Playlist holds the cached files of the same type from the same folder
            playlist = ArrayList()
            val currentType = fileType
            val currentFolder = item.folderId
            val items = if (currentType == "type_video") FileCache.videos else FileCache.others
            // A null cache list gives an empty playlist, handled further down.
            playlist.addAll(items?.filter { it.folderId == currentFolder } ?: ArrayList())
            val fileLink = item.id
            // Next/previous appear only with more than two files; with exactly two they stay
            // hidden.
            if (playlist.size > 2) {
                if(isDefaultPlayer()) {
                    ViewUtils.show(ijkPlayerViewBinding.controllerIjk.playerNext,true)
                    ViewUtils.show(ijkPlayerViewBinding.controllerIjk.playerPrevious,true)
                } else {
                    playerViewModel.controlsHolder?.playerNextButton?.let { ViewUtils.show(it, true) }
                    playerViewModel.controlsHolder?.playerPreviousButton?.let { ViewUtils.show(it,true) }
                }
            } else {
                if(isDefaultPlayer()) {
                    ViewUtils.hide(ijkPlayerViewBinding.controllerIjk.playerNext,true)
                    ViewUtils.hide(ijkPlayerViewBinding.controllerIjk.playerPrevious,true)
                } else {
                    playerViewModel.controlsHolder?.playerNextButton?.let { ViewUtils.hide(it, true) }
                    playerViewModel.controlsHolder?.playerPreviousButton?.let { ViewUtils.hide(it,true) }
                }
            }
            if (playlist.isNotEmpty()) {
                // Ids are compared case-insensitively; if none matches, index 0 is used and the
                // folder's first file plays instead.
                currentIndex = playlist.indices.firstOrNull { val value = playlist[it]
                    value.id.equals(fileLink, true) } ?: 0
                playCurrentIndex()
            } else { currentFile?.let { file -> playlist.add(file); playCurrentIndex() }}
        } ?: run { onBackPressed(); finish() }
    }

    /**
     * The companion state outlives this instance, so it is cleared here before the next launch
     * reuses it.
     */
    override fun onDestroy() {
        currentFile = null
        playlist.clear()
        currentIndex = 0
        super.onDestroy()
    }

    /**
     * Only video files can be held back by the delete check: if the dao flags the id, controls are
     * hidden and the dialog is shown instead of playing. In picture-in-picture mode on N and
     * later, that check is skipped and playback starts at once. Any exception still falls through
     * to playAndSaveLast.
     */
    private fun playCurrentIndex() {
        try {
            // Reset on every play; its value is passed into SaveProgressJob when progress is
            // saved.
            autoPlayNext = false
            if (playlist.isNotEmpty()) {
                currentFile = playlist[currentIndex]
                val name = playlist[currentIndex].name
                val file = currentFile
                val fileName = file?.name ?: ""
                setTitleText(fileName)
                if (fileType == "type_video") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (isInPictureInPictureMode) {
                            playAndSaveLast()
                        } else {
                            val uid = currentFile?.id ?: ""
                            if (viewModel.freeSpaceModel.dao.isDelete(uid)) {
                                hideControls()
                                DeleteConfirmDialog.show(
                                    this,
                                    name,
                                    WatchTimeCallback(this)
                                )
                            } else {
                                playAndSaveLast()
                            }
                        }
                    } else {
                        val uid = currentFile?.id ?: ""
                        if (viewModel.freeSpaceModel.dao.isDelete(uid)) {
                            hideControls()
                            DeleteConfirmDialog.show(
                                this,
                                name,
                                WatchTimeCallback(this)
                            )
                        } else {
                            playAndSaveLast()
                        }
                    }
                } else playAndSaveLast()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            playAndSaveLast()
        }
    }

    fun playAndSaveLast() {
        currentFile?.let {
            // Speed returns to normal for each new file unless the user changed it.
            if(!speedChanged) { playerViewModel.playerSpeed = 1.0F }
            // The last-played id and folder name are written through the shared editor, and each
            // write is applied.
            PlayerPrefs.editor?.putString("lastplayvideoid", it.id)
            PlayerPrefs.editor?.apply()
            PlayerPrefs.editor?.putString("lastplayvideofolder", it.folderName)
            PlayerPrefs.editor?.apply()
            startPlayback(it.path, 1, null)
        }
    }

    override fun onSubtitleReady() {

    }

    /**
     * Launched in viewModelScope, so the save survives configuration changes but is cancelled when
     * the view model is cleared.
     */
    override fun saveProgress(currentProgress: Long, finished: Boolean) {
        viewModel.viewModelScope.launch(
            block = SaveProgressJob(currentFile, viewModel, finished, fileType, autoPlayNext, currentProgress)
        )
    }

    override fun onLockChanged() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the base activity handles back first.
        handleBackKey()
    }

    override fun onControllerHidden() { }

    override fun onProgressStep(progress: Int) { }

    /**
     * Static state shared by all instances of this activity, not per instance.
     */
    companion object {
        var fileType: String = "type_video"
        var currentFile: FileModel? = null
        var playlist:ArrayList<FileModel> = ArrayList()
        var currentIndex: Int = 0
    }
}
