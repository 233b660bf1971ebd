/*
 * Replaces the whole epg table with a programme list. The table is dropped and recreated from
 * createTableQuery. Every non-null programme is then inserted inside one transaction, which is
 * marked successful only if the loop finishes without throwing.
 */
package app.repository

import android.content.ContentValues
import app.epg.Programme
import app.logging.ErrorLogger

class SaveEpgCoroutine(
    private val repository: AppRepository,
    private val epgList: ArrayList<Programme?>?
) {

    fun execute() {
        repository.epgDatabase.let {
            try {
                it.database = it.writableDatabase
                // Drop and create run before beginTransaction, so the old guide is gone even if
                // the inserts later fail; a null or empty list leaves an empty table.
                it.database?.execSQL("DROP TABLE IF EXISTS epg")
                it.database?.execSQL(it.createTableQuery)
                it.database?.beginTransaction()
                // Shared across rows; all five columns are put again for each programme.
                val contentValues = ContentValues()

                if (!epgList.isNullOrEmpty()) {
                    for (epg in epgList) {
                        if (epg != null) {
                            contentValues.put("title", epg.title)
                            contentValues.put("start", epg.start)
                            contentValues.put("stop", epg.stop)
                            contentValues.put("description", epg.description)
                            // Falls back to the title when the programme has no channel id
                            contentValues.put(
                                "channel_id",
                                if (!epg.channel.isNullOrEmpty()) epg.channel else epg.title
                            )
                            it.database?.insert("epg", null, contentValues)
                        }
                    }
                }

                it.database?.setTransactionSuccessful()
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
                // logged.
                e.printStackTrace()
                ErrorLogger.log(it, e.cause.toString())
                e.message
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(it, e.cause.toString())
            } finally {
                it.finishTransaction()
            }
        }
    }
}
