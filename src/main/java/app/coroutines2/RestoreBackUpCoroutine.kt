/*
 * Restores app data from a JSON backup. The whole text is read from a content uri or a file path,
 * cut to start at its first brace and parsed once. The multi-user section must exist and restore
 * before anything else runs. Each optional section is then restored only when its flag is set and
 * its key is present, mostly on the repository's io dispatcher. The outcome goes to
 * restoreSuccess, and read failures to the toast helper.
 */
package app.coroutines2

import android.net.Uri
import app.repository.RestoreExternalPlayerTask
import app.repository.RestoreMultiUserCoroutine
import app.repository.RestorePlaylistCatCoroutine
import app.repository.RestoreRecentSeriesCoroutine
import app.repository.RestoreSettingsTask
import com.player.devplayer.viewmodels.BackUpViewModel
import com.fenbetix.R
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Reads the backup JSON from the picked uri or, without one, from the given file path and restores the chosen parts
internal suspend fun BackUpViewModel.restoreBackUp(
    uri: Uri?,
    isFavDataRestore: Boolean,
    isPlaylistDataRestore: Boolean,
    isRecentWatchRestore: Boolean,
    isExternalPlayerDataRestore: Boolean,
    isParentalDataRestore: Boolean,
    isSettingsDataRestore: Boolean,
    backupPath: String
) {
    // Stays empty when reading fails, which later leads straight to a false result.
    var backuokFile = ""
    if (uri != null) {
        try {
            // A null stream from the resolver makes the reader constructor throw, and the generic
            // catch turns that into an error toast.
            val openInputStream = contentResolver.openInputStream(uri)
            val stringBuilder = StringBuilder()
            val fileReader = BufferedReader(
                InputStreamReader(openInputStream, "UTF-8")
            )
            var readLine: String?
            fileReader.use {
                while (fileReader.readLine()
                        .also { readLine = it } != null
                ) {
                    // readLine drops line terminators, so lines are joined with nothing between
                    // them.
                    stringBuilder.append(readLine)
                }
            }
            // Drops any text before the first brace. For example, "backup:" then a newline then
            // {...} becomes the part from index 7. With no brace, indexOf gives -1 and substring
            // throws, ending in the error toast.
            val readString = stringBuilder.substring(stringBuilder.indexOf("{"))
            backuokFile = readString ?: ""
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            e.message
            toast.showMessage("Low Memory")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            toast.showErrorToast(R.string.unable_to_restore)
        }
    } else {
        try {
            // Used when no uri was picked: the same read-and-cut steps run on a plain file path,
            // but without the low-memory catch.
            val openInputStream = FileInputStream(backupPath)
            val stringBuilder = StringBuilder()
            val fileReader = BufferedReader(
                InputStreamReader(openInputStream, "UTF-8")
            )
            var readLine: String?
            fileReader.use {
                while (fileReader.readLine()
                        .also { readLine = it } != null
                ) {
                    stringBuilder.append(readLine)
                }
            }
            val readString = stringBuilder.substring(stringBuilder.indexOf("{"))
            backuokFile = readString
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            toast.showErrorToast(R.string.unable_to_restore)
        }
    }
    try {
        if (backuokFile.isNotEmpty()) {
            val jsonObject = JSONObject(backuokFile)
            // If the multi-user section is absent or its restore reports false, failure is
            // reported and the function returns before any other section is touched.
            if (jsonObject.has("multi_users")) {
                val multiUser = jsonObject.getJSONArray("multi_users")
                if (!withContext(repository.appDispatchers.io) {
                        RestoreMultiUserCoroutine(repository, multiUser).execute()
                    }) {
                    restoreSuccess.value = false
                    return
                }
            } else {
                restoreSuccess.value = false
                return
            }

            // Favourites have no try of their own, so a failure here skips all later sections and
            // the outer catch reports failure.
            if (isFavDataRestore) {
                if (jsonObject.has("table_favorite")) {
                    val jsonArray = jsonObject.getJSONArray("table_favorite")
                    repository.restoreStream(jsonArray, "favourite")
                }
            }

            // From here each section has its own try, so a failing one is only logged and the
            // remaining sections still run.
            if (isPlaylistDataRestore) {
                try {
                    if (jsonObject.has("table_playlist_stream")) {
                        val jsonArray = jsonObject.getJSONArray("table_playlist_stream")
                        repository.restoreStream(jsonArray, "playlist")
                    }
                    if (jsonObject.has("table_playlist_categories")) {
                        val jsonArray = jsonObject.getJSONArray("table_playlist_categories")
                        withContext(repository.appDispatchers.io) {
                            // The same category task restores parental-control data below, told
                            // apart only by the table name passed in.
                            RestorePlaylistCatCoroutine(repository, jsonArray, "table_playlist_categories").execute()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                if (isRecentWatchRestore) {
                    if (jsonObject.has("table_recent_watches")) {
                        val jsonArray = jsonObject.getJSONArray("table_recent_watches")
                        repository.restoreStream(jsonArray, "recent_watch_movie")
                    }
                    if (jsonObject.has("table_series_recent_watch")) {
                        val jsonArray = jsonObject.getJSONArray("table_series_recent_watch")
                        withContext(repository.appDispatchers.io) {
                            RestoreRecentSeriesCoroutine(repository, jsonArray).execute()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (isExternalPlayerDataRestore) {
                    if (jsonObject.has("table_external_player")) {
                        val jsonArray = jsonObject.getJSONArray("table_external_player")
                        withContext(repository.appDispatchers.io) {
                            RestoreExternalPlayerTask(repository, jsonArray).run()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (isParentalDataRestore) {
                    if (jsonObject.has("table_parental_control")) {
                        val jsonArray = jsonObject.getJSONArray("table_parental_control")
                        withContext(repository.appDispatchers.io) {
                            RestorePlaylistCatCoroutine(repository, jsonArray, "table_parental_control").execute()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (isSettingsDataRestore) {
                    if (jsonObject.has("settings")) {
                        val jsonObject1 = jsonObject.getJSONObject("settings")
                        withContext(repository.appDispatchers.io) {
                            RestoreSettingsTask(repository, jsonObject1).execute()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached once multi-users and favourites went through, even if later sections failed
            // and were only logged.
            restoreSuccess.value = true
        } else {
            // Nothing was read, either after an error already shown as a toast or because the
            // source was empty.
            restoreSuccess.value = false
        }
    } catch (e: Exception) {
        // Catches malformed JSON from the JSONObject constructor and failures outside the
        // per-section try blocks.
        e.printStackTrace()
        restoreSuccess.value = false
    }

}
