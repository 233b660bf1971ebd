/*
 * Sets a new parental control password for the current user by updating
 * table_parental_controls_password where userid matches the id in AppPreferences, and returns
 * whether any row changed.
 */
package app.repository

import android.content.ContentValues
import app.parental.AppPreferences
import app.logging.ErrorLogger

class UpdateParentalPasswordCoroutine(
    private val repository: AppRepository,
    private val password: String
) {
    fun execute(): Boolean {
        var upd: Boolean = false
        repository.parentDatabase.let {
            try {
                it.database = it.writableDatabase
                val cValues = ContentValues()
                cValues.put("password", password)
                val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                val rowId =
                    it.database?.update(
                        "table_parental_controls_password",
                        cValues,
                        "userid=?",
                        arrayOf(userId)
                    ) ?: -1
                // update returns the count of changed rows; a null handle gives -1, so both give
                // false.
                upd = rowId > 0

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(it, e.cause.toString())
            }
        }
        return upd
    }
}
