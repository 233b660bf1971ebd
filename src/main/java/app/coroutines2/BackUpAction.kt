package app.coroutines2

import android.net.Uri
import android.util.Log
import app.helpers.DateUtils
import app.helpers.StorageUtils
import app.repository.BackUpExternalPlayer
import app.repository.BackUpFavorites
import app.repository.BackUpMultiUserTask
import app.repository.BackUpParentalControlTask
import app.repository.BackUpPlayListAction
import app.repository.BackUpPlaylistCategory
import app.repository.BackUpRecentMovieLive
import app.repository.BackUpRecentSeries
import app.repository.SettingBackupJob
import com.player.devplayer.viewmodels.BackUpViewModel
import com.fenbetix.R
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import od.a_2
import org.json.JSONArray
import org.json.JSONObject
import qd.d_2

class BackUpAction(
    private val viewModel: BackUpViewModel,
    private val isAddMultiUser: Boolean,
    private val isAddTableFavorite: Boolean,
    private val isAddTableRecentWatch: Boolean,
    private val isAddSeriesRecentWatch: Boolean,
    private val isAddExternalPlayer: Boolean,
    private val isAddLocalSettings:Boolean,
    private val uri:Uri?
) {
    suspend operator fun invoke() {
        val backUpData = JSONObject()
        // Multi-user rows are exported whatever the flags are; put with a null array drops the
        // multi_users key instead of storing null.
        val multiUsers = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpMultiUserTask(viewModel.repository, null)) as JSONArray?
        backUpData.put("multi_users", multiUsers)
        // Each flag gates only the keys written inside its block; a null result from a task leaves
        // that key out.
        if (isAddMultiUser) {
            val favList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpFavorites(viewModel.repository, null)) as JSONArray?
            if (favList != null) {
                backUpData.put("table_favorite", favList)
            }
        }
        if (isAddTableFavorite) {
            val categoryList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpPlaylistCategory(viewModel.repository, null)) as JSONArray?
            val streamList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpPlayListAction(viewModel.repository, null)) as JSONArray?
            if (categoryList != null) {
                backUpData.put("table_playlist_categories", categoryList)
            }
            if (streamList != null) {
                backUpData.put("table_playlist_stream", streamList)
            }
        }
        if (isAddTableRecentWatch) {
            val movieLiveList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpRecentMovieLive(viewModel.repository, null)) as JSONArray?
            val seriesRecentList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpRecentSeries(viewModel.repository, null)) as JSONArray?
            if (movieLiveList != null) {
                backUpData.put("table_recent_watches", movieLiveList)
            }
            if (seriesRecentList != null) {
                backUpData.put("table_series_recent_watch", seriesRecentList)
            }
        }
        if (isAddSeriesRecentWatch) {
            val externalPlayerList = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpExternalPlayer(viewModel.repository, null)) as JSONArray?
            if (externalPlayerList != null) {
                backUpData.put("table_external_player", externalPlayerList)
            }
        }
        if (isAddExternalPlayer) {
            val parentalControlTask = d_2.b(viewModel.repository.appDispatchers.dispatcher, BackUpParentalControlTask(viewModel.repository, null)) as JSONArray?
            if (parentalControlTask != null) {
                backUpData.put("table_parental_control", parentalControlTask)
            }
        }
        if (isAddLocalSettings) {
            // A null settings object removes the settings key rather than writing a JSON null.
            val localSettingList = d_2.b(viewModel.repository.appDispatchers.dispatcher, SettingBackupJob(viewModel.repository, null)) as JSONObject?
            backUpData.put("settings", localSettingList)
        }
        // With a uri the file holds plain JSON text bytes; without one the string goes through
        // ObjectOutputStream, so the two files differ in format.
        if (this.uri != null) {
            var data = backUpData.toString()
            var isSuccess = false
            try {
                val pfd = viewModel.contentResolver.openFileDescriptor(this.uri, "w")
                // A null descriptor skips the toast and reports false.
                if (pfd != null) {
                    val fileOutputStream = FileOutputStream(pfd.fileDescriptor)
                    fileOutputStream.write(data.toByteArray(a_2.b))
                    fileOutputStream.close()
                    pfd.close()
                    viewModel.toast.showBackupCompleted(this.uri.path)
                    isSuccess = true
                }
            } catch (e: Exception) {
                // Only this branch shows an error toast; the folder branch just prints the trace.
                viewModel.toast.showErrorToast(R.string.backup_error)
                e.printStackTrace()
            }
            // Posted on success and failure alike, so observers always get an outcome.
            viewModel.backUpSuccess.j(isSuccess)
        } else {
            val data = backUpData.toString()
            viewModel.apply {
                var status = false
                try {
                    val folder = StorageUtils.getBackupFolder()
                    // A missing backup folder writes nothing and reports false without any
                    // message.
                    if (File(folder).exists()) {
                        var path: String?
                        if (android.os.Build.VERSION.SDK_INT >= 30) {
                            path = StorageUtils.getBackupFile("backup${DateUtils.currentDateString()}.dev")
                        } else {
                            path = StorageUtils.getBackupFile(null)
                            val file = File(path)
                            file.deleteOnExit()
                            file.createNewFile()
                        }
                        val backupFilePath = FileOutputStream(path)
                        val os = ObjectOutputStream(backupFilePath)
                        os.writeObject(data)
                        toast.showBackupCompleted(path)
                        status = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.backUpSuccess.j(status)
            }
        }
        Log.i("backup file result", "backup->$backUpData")
    }
}
