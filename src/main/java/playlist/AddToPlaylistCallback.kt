/*
 * Handles a tap on a playlist category in the add-to-playlist dialog. It tags the stream model
 * with that category, looks in table_playlist_stream for a row with the same stream, user and
 * category, and inserts the stream only when no row is found. A toast reports success or a
 * duplicate, then the dialog is closed and onConfirm fires whatever happened. Database and toast
 * access both come through the PlaylistDialogHelper passed in.
 */
package playlist

import android.app.Dialog
import android.database.Cursor
import app.adapters.PlaylistCategoryAdapter
import app.logging.ErrorLogger
import app.parental.AppPreferences
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import listener.OnDialogActionListener

class AddToPlaylistCallback(private val model: StreamDataModel, private val playlistDialog: PlaylistDialogHelper, private val dialog: Dialog, private val onDone: OnDialogActionListener?) : PlaylistCategoryAdapter.OnPlaylistCategoryListener {
    override fun onCategoryClick(category: CategoryModel) {
        // The category is written onto the model before the lookup so the inserted row carries it;
        // the model keeps these values even when nothing is inserted.
        model.categoryName = category.categoryName
        model.playlistCategoryId = category.categoryId
        val streamDataBase = playlistDialog.streamDataBase
        var cursor: Cursor? = null
        // stays "already added" unless the lookup finds no matching row
        var movieStreamExist = 1
        try {
            val selectionArgs: Array<String>
            // The match key depends on the type: series use stream_id under the "xtream code m3u"
            // login and series_id otherwise, while every other type uses stream_id. A missing
            // userId falls back to "-1" in every branch.
            val query: String =
                if (model.streamType == "series") {
                    if (AppPreferences.getString("login_type", "xtream code api") == "xtream code m3u") {
                        selectionArgs = arrayOf(model.streamId.toString(), AppPreferences.getString("userId", "-1").toString(), category.categoryId.toString())
                        "SELECT * FROM table_playlist_stream WHERE stream_id=? AND userid=? AND playlist_category_id=?  LIMIT 1"
                    } else {
                        selectionArgs = arrayOf(model.seriesId.toString(), AppPreferences.getString("userId", "-1").toString(), category.categoryId.toString())
                        "SELECT * FROM table_playlist_stream WHERE series_id=? AND userid=? AND playlist_category_id=? LIMIT 1"
                    }
                } else {
                    selectionArgs = arrayOf(model.streamId.toString(), AppPreferences.preferences?.getString("userId", "-1") ?: "-1", category.categoryId.toString())
                    "SELECT * FROM table_playlist_stream WHERE stream_id=? AND userid=? AND playlist_category_id=? LIMIT 1"
                }

            // The database handle is opened on first use and kept on streamDataBase for later
            // calls.
            if (streamDataBase.database == null) {
                streamDataBase.database = streamDataBase.writableDatabase
            }
            if (streamDataBase.database != null) {
                cursor = streamDataBase.database!!.rawQuery(query, selectionArgs)
            }
            if (cursor != null) {
                cursor.moveToFirst()
            }
            // An empty or null cursor means no duplicate. If anything above throws, the flag stays
            // 1 and the stream is reported as already added.
            if ((cursor?.count ?: 0) <= 0) {
                movieStreamExist = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Logs the cause's text, which is the string "null" when the exception has no cause.
            ErrorLogger.log(streamDataBase, e.cause.toString())
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.close()
        }

        val toastMaker = playlistDialog.toastMaker
        if (movieStreamExist == 0) {
            val streamList = ArrayList<StreamDataModel>()
            streamList.add(model)
            // Success is shown only on a true return; on false no toast appears, but the dialog
            // still closes and onConfirm still fires.
            if (streamDataBase.addAllStreamData("playlist", streamList, false)) {
                toastMaker.showSuccessToast(R.string.added_to_playlist)
            }
        } else {
            toastMaker.showErrorToast(R.string.already_added)
        }
        // Dismissal comes before the callback, so onConfirm runs with the dialog already closed.
        dialog.dismiss()
        onDone?.onConfirm()
    }
}
