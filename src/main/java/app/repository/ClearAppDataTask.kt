/*
 * Wipes the app's local data in a fixed order. Stream tables are dropped, then the multi-user and
 * external-player tables are dropped and rebuilt through their helpers' onCreate. Preferences and
 * cache are cleared, and finally the recent-watch and parental-control tables are reset. Each
 * rebuild catches its own exceptions, so a failure there does not stop the later steps. run
 * returns whatever the parental-control reset returns.
 */
package app.repository

import app.helpers.CacheManager
import app.logging.ErrorLogger

class ClearAppDataTask(private val repository: BackUpRepository) {

    fun run(): Any? {
        repository.streamDatabase.dropAllTables()

        val multiDB = repository.multiUserDatabase

        try {
            // The multi-user handle is always refreshed from writableDatabase, whereas the
            // external-player handle below is opened only when it is null.
            multiDB.database = multiDB.writableDatabase
            val db = multiDB.database
            if (db != null) {
                db.execSQL("DROP TABLE IF EXISTS multi_users")
                multiDB.onCreate(db)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(multiDB, e.cause.toString())
        }

        val externalPlayerDatabase = repository.externalPlayerDatabase
        if (externalPlayerDatabase.database == null) {
            externalPlayerDatabase.database = externalPlayerDatabase.writableDatabase
        }

        try {
            val database = externalPlayerDatabase.database
            if (database != null) {
                database.execSQL("DROP TABLE IF EXISTS " + externalPlayerDatabase.getTableName())
                externalPlayerDatabase.onCreate(database)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheManager.clearPreferences()
        CacheManager.clearCache()

        repository.recentWatchDatabase.resetTables()
        return repository.parentalControlDatabase.resetTables()
    }
}
