/*
 * Global mutable list of live categories, null until assigned.
 */
package app.state

import com.player.devplayer.models.CategoryModel

object LiveCategoryCache {
    @JvmField
    var liveCategories: ArrayList<CategoryModel>? = null
}
