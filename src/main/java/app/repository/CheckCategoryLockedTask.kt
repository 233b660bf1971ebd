/*
 * Answers on the caller's thread whether the parental database holds this category and pin.
 */
package app.repository

class CheckCategoryLockedTask(
    private val appRepository: AppRepository,
    private val categoryId: String?,
    private val pin: String?,
) {
    fun execute(): Boolean {
        val db = appRepository.parentDatabase
        return db.isCategoryExists(categoryId, pin)
    }
}
