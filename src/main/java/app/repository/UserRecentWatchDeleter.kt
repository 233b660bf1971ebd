/*
 * Deletes the current user's recent watches for the given key through deleteByType, using user id
 * "-1" when the preferences hold none.
 */
package app.repository

import app.parental.AppPreferences

class UserRecentWatchDeleter(
    private val appRepository: AppRepository,
    private val key: String
) {

    suspend fun delete(): Boolean {
        val database = appRepository.recentWatchDatabase
        return database.deleteByType(key, AppPreferences.preferences?.getString(
            "userId",
            "-1") ?: "-1")
    }
}
