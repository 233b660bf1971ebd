package app.repository

import app.helpers.CacheManager
import app.logging.ErrorLogger

class ClearAppDataTask(private val repository: BackUpRepository) {

    fun run(): Any? {
        repository.getStreamDatabase().clearAll()

        val multiDB = repository.getMultiUserDatabase()

        try {
            multiDB.setDatabase(multiDB.writableDatabase)
            val db = multiDB.getDatabase()
            if (db != null) {
                // Dropping and then calling onCreate leaves an empty table with the current
                // schema.
                db.execSQL("DROP TABLE IF EXISTS multi_users")
                multiDB.onCreate(db)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(multiDB, e.cause.toString())
        }

        val externalPlayerDatabase = repository.getExternalPlayerDatabase()
        // Opens a writable database only if none is held yet.
        if (externalPlayerDatabase.getDatabase() == null) {
            externalPlayerDatabase.setDatabase(externalPlayerDatabase.writableDatabase)
        }

        // Failures here are only logged, so preferences, cache and the remaining databases are
        // still cleared.
        try {
            val database = externalPlayerDatabase.getDatabase()
            if (database != null) {
                database.execSQL("DROP TABLE IF EXISTS " + externalPlayerDatabase.getTableName())
                externalPlayerDatabase.onCreate(database)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CacheManager.clearPreferences()
        CacheManager.clearCache()

        repository.getRecentWatchDatabase().clearAll()
        // The task's result is the parental control clear result.
        return repository.getParentalControlDatabase().clearAll()
    }
}
