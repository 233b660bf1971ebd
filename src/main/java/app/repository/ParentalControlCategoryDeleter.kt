/*
 * Deletes the parental control entry for one category id that belongs to the current user. It
 * returns true only if at least one row was removed.
 */
package app.repository

import app.parental.AppPreferences
import app.logging.ErrorLogger

class ParentalControlCategoryDeleter(
    private val appRepository: AppRepository,
    private val categoryId: String
) {

    suspend fun delete(): Boolean {

        val database = appRepository.parentDatabase

        var result = false
        try {
            database.database = database.writableDatabase

            val rowAffected = database.database?.delete(
                "table_parental_control",
                "category_id=? AND userid=?",
                arrayOf(
                    categoryId,
                    AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                )
            ) ?: 0

            if (rowAffected > 0) {

                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This logs the exception's cause, and a null cause is logged as the text "null".
            ErrorLogger.log(database, e.cause.toString())
        }
        return result
    }
}
