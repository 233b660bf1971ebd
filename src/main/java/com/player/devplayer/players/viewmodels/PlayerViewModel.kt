/*
 * Holds player-screen state as LiveData and reads stored data for it. getStream loads a stream
 * list off the main thread. The EPG loaders in this package post listings to epgLiveData and feed
 * program names, times and progress back through epgCallback. The two watch-time methods look up a
 * saved position for the current user in the recent-watch database.
 */
package com.player.devplayer.players.viewmodels

import android.database.Cursor
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.exo.ControlButtons
import app.repository.AppRepository
import app.repository.EpgRepository
import app.helpers.CacheManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnPlaylistActionListener
import app.logging.ErrorLogger
import playlist.PlaylistDialogHelper
import playlist.ToastHelper
import app.parental.AppPreferences

// --- PlayerViewModel ---
class PlayerViewModel(
    val repository: AppRepository,
    val streamRepository: EpgRepository,
    playlistHelper: PlaylistDialogHelper,
    val toastMaker: ToastHelper
) : ViewModel() {

    // State Data
    val streamsLiveData = MutableLiveData<ArrayList<StreamDataModel>>()
    val epgLiveData = MutableLiveData<ArrayList<EpgListing>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    // Carries the string resource id of a hint; the live player shows it with PlayerHintDisplayer.
    val errorLiveData = MutableLiveData<Int>()
    /** A subtitle path or URL for the item playing (the intent player attaches it). */
    val subtitleLiveData = MutableLiveData<String>()
    /**
     * EpgNameTimeHandler reports through these methods. onItemAdded sets the current program time,
     * onItemRenamed the next time, onItemMoved the next name, onItemRemoved the current name and
     * onIndexSelected the progress value. Each uses postValue because the handler runs on the IO
     * dispatcher.
     */
    val epgCallback = object : OnPlaylistActionListener {

        override fun onItemAdded(programTime: String) {
            currentProgramTimeLiveData.postValue(programTime)
        }

        override fun onItemRenamed(programTime: String) {
            nextProgramTimeLiveData.postValue(programTime)
        }

        override fun onItemMoved(programName: String) {
            nextProgramNameLiveData.postValue(programName)
        }

        override fun onItemRemoved(programName: String) {
            currentProgramNameLiveData.postValue(programName)
        }

        override fun onIndexSelected(index: Int) {
            progressLiveData.postValue(index)
        }
    }
    /**
     * These are declared after epgCallback but are read only when a callback fires, which happens
     * after construction.
     */
    val nextProgramTimeLiveData = MutableLiveData<String>()
    val currentProgramTimeLiveData = MutableLiveData<String>()
    val nextProgramNameLiveData = MutableLiveData<String>()
    val currentProgramNameLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<Int>()
    val epgIndexLiveData = MutableLiveData<Int>()
    var exoPlayer: ControlButtons? = null
    var playbackSpeed: Float = 1.0f

    // Load Stream List
    fun getStream(type: String, catUrl: String?, filter: String?) {
        // The database query runs on the IO dispatcher and the result is posted back; the job is
        // cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            val streams = withContext(repository.dispatchers.io) {
                repository.streamDatabase.getStreams(catUrl, type, filter)
            }
            streamsLiveData.postValue(streams)
        }
    }

    // Calculate Watch Time (Series)
    fun getSeriesWatchTime(episodeId: Int?): Long {
        val db = repository.recentWatchDatabase
        var watchTime: Long = 0
        val query =
            "SELECT *" + "FROM table_series_recent_watch " + "WHERE episode_id='" + episodeId + "'" + " AND userid='" + (AppPreferences.preferences?.getString(
                "userId",
                "-1"
            ) ?: "-1") + "'" + " LIMIT 1"
        Log.i("query", " $query")

        try {
            db.database = db.readableDatabase
            val c = db.database?.rawQuery(query, null)
            // LIMIT 1 allows at most one row, so the loop parses a single watchtime value.
            if (c != null && c.moveToFirst()) {
                while (true) {
                    watchTime = CacheManager.parseWatchTime(c.getString(c.getColumnIndex("watchtime")))
                    if (!c.moveToNext()) break
                }
            }
            c?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(db, e.cause.toString())
        }
        return watchTime
    }

    // Helper to get watch time for a specific stream
    fun getStreamWatchTime(streamId: String?): Long {
        val db = repository.recentWatchDatabase
        db.database = db.readableDatabase
        val userId = AppPreferences.preferences?.getString(
            "userId",
            "-1"
        ) ?: "-1"
        // Values are bound as arguments instead of being pasted into the SQL
        val query =
            "SELECT *" + "FROM " + "table_recent_watches" + " WHERE " + "stream_id=?" + " AND userid=?" + " LIMIT 1"

        var c: Cursor? = null
        var time: Long = 0
        try {
            c = db.database?.rawQuery(query, arrayOf(streamId.toString(), userId))
            if (c != null && c.moveToFirst()) {
                do {
                    time =
                        CacheManager.parseWatchTime(c.getString(c.getColumnIndex("watchtime")))
                } while (c.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(db, e.cause.toString())
        } finally {
            // Closing in finally releases the cursor whether the query succeeds or throws.
            c?.close()
        }
        return time
    }

}
