/*
 * Asks the parental database whether this category of this type is stored.
 */
package app.repository

suspend fun StreamRepository.checkCategoryLocked(
    type: String?, categoryId: String?
): Boolean =
    parentDatabase.isCategoryExists(type, categoryId)
