/*
 * Handles file-player events by number. Event 1 restarts from zero, and event 2 resumes at the
 * watch time stored in table_audio_video for the current file. Both set PlayerActivity.seekTime
 * before calling playAndSaveLast. Event 3 dismisses the playback controller, and other numbers are
 * ignored.
 */
package com.player.devplayer.players.exo

import com.player.ndplayer.viewmodels.PlayerViewModel
import events.PlayerEventListener

class WatchTimeCallback(private val activity: FileExoIJKPlayerActivity) : PlayerEventListener {
    override fun onEvent(event: Int) {
        when (event) {

            1 -> {
                PlayerActivity.seekTime = 0L
                activity.playAndSaveLast()
            }

            2 -> {
                var timeWatch: Long = 0
                val playerType = PlayerActivity.playerName
                val viewModel: PlayerViewModel = activity.viewModel
                // With no current file, the empty id is queried; when no row matches, timeWatch
                // stays 0.
                val fileId = FileExoIJKPlayerActivity.currentFile?.id ?: ""
                val readableDatabase = viewModel.repository.dbHelper.readableDatabase
                try {
                    readableDatabase.rawQuery(
                        "SELECT *FROM table_audio_video WHERE id=? LIMIT 1",
                        arrayOf(fileId)
                    )
                        .also { cursor ->
                            if (cursor.moveToFirst()) {
                                do {
                                    timeWatch =
                                        cursor.getLong(cursor.getColumnIndex("watchtime"))
                                } while (cursor.moveToNext())
                            }
                            cursor.close()
                        }
                } catch (e: Exception) {
                    // A failed query also leaves timeWatch 0, so playback starts from the
                    // beginning.
                    e.printStackTrace()
                }
                PlayerActivity.seekTime = timeWatch
                activity.playAndSaveLast()
            }

            3 -> activity.playbackController.dismiss()
        }
    }

}
