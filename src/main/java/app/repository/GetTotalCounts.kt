/*
 * Returns the row count in the stream database for the query that buildCountQuery forms from
 * categoryId, type and streamType.
 */
package app.repository

import android.database.DatabaseUtils
import app.parental.buildCountQuery

// ─── GET TOTAL COUNTS ────────────────────────────────────────────────────────
suspend fun AppRepository.getTotalCounts(categoryId: String?, type: String, streamType: String): Int {
    streamDatabase.database = streamDatabase.writableDatabase
    return try {
        val query = buildCountQuery(categoryId, type, streamType)
        // The Long count is narrowed with toInt. Any exception while building or running the query
        // gives 0.
        DatabaseUtils.longForQuery(streamDatabase.database, query, null).toInt()
    } catch (e: Exception) { e.printStackTrace(); 0 }
}
