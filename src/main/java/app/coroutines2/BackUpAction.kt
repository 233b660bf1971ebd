/*
 * Builds one JSON backup from the repository and writes it to storage. invoke fetches each
 * selected table on the repository's dispatcher and adds only non-null results under fixed keys.
 * The text then goes to the caller's Uri through the content resolver or, when uri is null, to a
 * file in the backup folder; either way backUpSuccess receives whether the write finished.
 */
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
import app.repository.backUpPlayListCategory
import app.repository.backUpRecentMovieLive
import app.repository.backUpRecentSeries
import app.repository.SettingBackupJob
import com.player.devplayer.viewmodels.BackUpViewModel
import com.fenbetix.R
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.withContext

class BackUpAction(
    private val viewModel: BackUpViewModel,
    private val isAddFavorite: Boolean,
    private val isAddPlaylist: Boolean,
    private val isAddTableRecentWatch: Boolean,
    private val isAddExternalPlayer: Boolean,
    private val isAddParentalControl: Boolean,
    private val isAddLocalSettings:Boolean,
    private val uri:Uri?
) {
    suspend operator fun invoke() {
        val backUpData = JSONObject()
        // Added with no flag check, unlike the tables below.
        val multiUsers = withContext(viewModel.repository.appDispatchers.dispatcher) { BackUpMultiUserTask(viewModel.repository) }
        backUpData.put("multi_users", multiUsers)
        if (isAddFavorite) {
            val favList = withContext(viewModel.repository.appDispatchers.dispatcher) { BackUpFavorites(viewModel.repository)() }
            // A null result just leaves the key out, so a restore must treat every table key as
            // optional.
            if (favList != null) {
                backUpData.put("table_favorite", favList)
            }
        }
        if (isAddPlaylist) {
            val categoryList = withContext(viewModel.repository.appDispatchers.dispatcher) { viewModel.repository.backUpPlayListCategory() }
            // Both queries run before either result is checked, so one null list still lets the
            // other be stored.
            val streamList = withContext(viewModel.repository.appDispatchers.dispatcher) { BackUpPlayListAction(viewModel.repository)() }
            if (categoryList != null) {
                backUpData.put("table_playlist_categories", categoryList)
            }
            if (streamList != null) {
                backUpData.put("table_playlist_stream", streamList)
            }
        }
        if (isAddTableRecentWatch) {
            val movieLiveList = withContext(viewModel.repository.appDispatchers.dispatcher) { viewModel.repository.backUpRecentMovieLive() }
            val seriesRecentList = withContext(viewModel.repository.appDispatchers.dispatcher) { viewModel.repository.backUpRecentSeries() }
            if (movieLiveList != null) {
                backUpData.put("table_recent_watches", movieLiveList)
            }
            if (seriesRecentList != null) {
                backUpData.put("table_series_recent_watch", seriesRecentList)
            }
        }
        if (isAddExternalPlayer) {
            val externalPlayerList = withContext(viewModel.repository.appDispatchers.dispatcher) { BackUpExternalPlayer(viewModel.repository)() }
            if (externalPlayerList != null) {
                backUpData.put("table_external_player", externalPlayerList)
            }
        }
        if (isAddParentalControl) {
            val parentalControlTask = withContext(viewModel.repository.appDispatchers.dispatcher) { BackUpParentalControlTask(viewModel.repository) }
            if (parentalControlTask != null) {
                backUpData.put("table_parental_control", parentalControlTask)
            }
        }
        if (isAddLocalSettings) {
            val localSettingList = withContext(viewModel.repository.appDispatchers.dispatcher) { SettingBackupJob(viewModel.repository)() }
            backUpData.put("settings", localSettingList)
        }
        if (this.uri != null) {
            var data = backUpData.toString()
            var isSuccess = false
            try {
                // Mode "wt" opens for writing and truncates, so a shorter backup leaves no
                // trailing bytes from an older file at the same Uri.
                val pfd = viewModel.contentResolver.openFileDescriptor(this.uri, "wt")
                // If the resolver returns null, nothing is written, no toast appears and false is
                // posted.
                if (pfd != null) {
                    val fileOutputStream = FileOutputStream(pfd.fileDescriptor)
                    fileOutputStream.write(data.toByteArray(Charsets.UTF_8))
                    fileOutputStream.close()
                    pfd.close()
                    viewModel.toast.showBackupCompleted(this.uri.path)
                    isSuccess = true
                }
            } catch (e: Exception) {
                viewModel.toast.showErrorToast(R.string.backup_error)
                e.printStackTrace()
            }
            // Posted after the try/catch so observers get false both on an exception and on a null
            // descriptor.
            viewModel.backUpSuccess.postValue(isSuccess)
        } else {
            val data = backUpData.toString()
            viewModel.apply {
                var status = false
                try {
                    // Without a Uri the backup goes to the backup folder; if that folder doesn't
                    // exist no file is made and status stays false.
                    val folder = StorageUtils.getBackupFolder()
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
                        // Unlike the Uri path, this writes the String through ObjectOutputStream,
                        // so the file holds Java serialization data around the JSON and must be
                        // read back with ObjectInputStream.readObject.
                        val os = ObjectOutputStream(backupFilePath)
                        os.writeObject(data)
                        os.flush()
                        os.close()
                        toast.showBackupCompleted(path)
                        status = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.backUpSuccess.postValue(status)
            }
        }
        // length() counts top-level keys, e.g. multi_users plus settings gives 2, not the bytes
        // written.
        Log.i("backup file result", "backup->${backUpData.length()} keys")
    }
}
