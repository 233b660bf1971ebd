/*
 * Global mutable list of series categories, null until assigned.
 */
package app.state

import com.player.devplayer.models.CategoryModel

object SeriesCategoryCache {
    @JvmField
    var seriesCategories: ArrayList<CategoryModel>? = null
}
