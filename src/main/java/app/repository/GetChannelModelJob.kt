/*
 * Looks up the live stream with a given channel number in table_live_stream inside a transaction,
 * giving null when no row matches or the query throws.
 */
package app.repository

import android.database.Cursor
import app.parental.StreamDatabase.Companion.cursorToStream
import com.player.devplayer.models.StreamDataModel
import app.logging.ErrorLogger

fun AppRepository.getChannelModel(num: String): StreamDataModel? {
    var cursor: Cursor? = null
    var streamDataModel: StreamDataModel? = null
    streamDatabase.run {
        try {
            val selectQuery =
                "SELECT * FROM table_live_stream WHERE num=? AND stream_type='live' LIMIT 1"
            database = writableDatabase
            database?.beginTransaction()
            cursor = database?.rawQuery(selectQuery, arrayOf(num))
            if (cursor != null && cursor!!.moveToFirst()) {
                // LIMIT 1 allows at most one row, so the model is set once at most.
                do {
                    streamDataModel = cursorToStream(cursor!!, "live")
                } while (cursor!!.moveToNext())
            }
            database?.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            // A failure discards any model already read.
            streamDataModel = null
        } finally {
            cursor?.close()
            // Runs after the cursor is closed and whether or not the transaction was marked
            // successful.
            endTransactionSafely()
        }
        return streamDataModel
    }
}
