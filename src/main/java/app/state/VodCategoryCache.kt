/*
 * Global mutable list of vodCategories, null until assigned.
 */
package app.state

import com.player.devplayer.models.CategoryModel

object VodCategoryCache {
    @JvmField
    var vodCategories: ArrayList<CategoryModel>? = null
}
