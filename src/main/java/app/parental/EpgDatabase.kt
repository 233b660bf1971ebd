package app.parental

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.logging.ErrorLogger
import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.StreamDataModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Local copy of an XMLTV guide (table epg: title, start, stop, description, channel_id), written
 * by SaveEpgCoroutine after an EPG import; start and stop keep the XMLTV form
 * "yyyyMMddHHmmss +zzzz".
 */
class EpgDatabase(
    context: Context
) : SQLiteOpenHelper(context, databaseName, null, databaseVersion) {

    var database: SQLiteDatabase? = null

    val createTableQuery: String =
        "CREATE TABLE IF NOT EXISTS epg(" +
                "title TEXT ," +
                "start TEXT ," +
                "stop TEXT ," +
                "description TEXT ," +
                "channel_id TEXT " +
                ")"

    companion object {
        private const val databaseVersion = 1

        private const val databaseName = "epg_databases.db"

        /** The time form of XMLTV start/stop attributes; the offset is optional. */
        private fun parseXmltvTime(value: String?): Date? {
            if (value.isNullOrEmpty()) return null
            val text = value.trim()
            return try {
                if (text.length > 14) SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(text)
                else SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(text)
            } catch (e: ParseException) {
                null
            }
        }
    }

    override fun onCreate(sQLiteDatabase: SQLiteDatabase?) {
        sQLiteDatabase?.execSQL(createTableQuery)
    }

    override fun onUpgrade(sQLiteDatabase: SQLiteDatabase?, i: Int, i2: Int) {
    }

    /** Ends an open transaction of [database]; nothing happens when none is open. */
    fun finishTransaction() {
        val db = database
        if (db != null && db.inTransaction()) {
            db.endTransaction()
        }
    }

    /**
     * The stored programmes of the stream's channel (its epg_channel_id) that have not ended yet,
     * in start order: the one on air first, then the next ones. At most [index] programmes are
     * returned (all when index is not positive). Start and end are given as
     * "yyyy-MM-dd HH:mm:ss" in local time, like the panel's listings. Null when the stream has no
     * channel id or nothing is stored for it.
     */
    fun getExternalEpg(index: Int, stream: StreamDataModel): ArrayList<EpgListing>? {
        val channelId = stream.epgChannelId
        if (channelId.isNullOrEmpty()) return null
        val listings = ArrayList<EpgListing>()
        val outFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val now = System.currentTimeMillis()
        var cursor: Cursor? = null
        try {
            database = readableDatabase
            cursor = database?.rawQuery(
                "SELECT title, start, stop, description FROM epg WHERE channel_id=? ORDER BY start",
                arrayOf(channelId)
            )
            if (cursor?.moveToFirst() == true) {
                do {
                    val start = parseXmltvTime(cursor.getString(1)) ?: continue
                    val stop = parseXmltvTime(cursor.getString(2)) ?: continue
                    if (stop.time <= now) continue
                    val listing = EpgListing()
                    listing.title = cursor.getString(0)
                    listing.start = outFormat.format(start)
                    listing.end = outFormat.format(stop)
                    listing.description = cursor.getString(3)
                    listing.isExternalEpg = true
                    listing.externalStartTimeStamp = start.time
                    listing.externalStopTimeStamp = stop.time
                    listings.add(listing)
                } while ((index <= 0 || listings.size < index) && cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, "${e.cause}")
        } finally {
            cursor?.close()
        }
        return if (listings.isEmpty()) null else listings
    }
}
