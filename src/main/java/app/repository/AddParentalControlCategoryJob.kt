package app.repository

import com.player.devplayer.models.CategoryModel

/**
 * Writes the category with its isAllow flag to the parental database.
 */
suspend fun AppRepository2.addParentalControlCategory(
    categoryData: CategoryModel?,
    isAllow: Boolean
) = parentDatabase.insertCategoryOrPassword(categoryData, isAllow)
