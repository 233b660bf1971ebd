package app.repository

import com.player.devplayer.models.CategoryModel

/**
 * Writes the category with its isAllow flag to the parental database; a null category writes
 * nothing and gives false.
 */
suspend fun StreamRepository.addParentalControlCategory(
    categoryData: CategoryModel?,
    isAllow: Boolean
) = categoryData?.let { parentDatabase.insertCategoryOrPassword(it, isAllow) } ?: false
