package app.state

import com.player.devplayer.models.CategoryModel

object SeriesCategoryCache {
    var seriesCategories: ArrayList<CategoryModel>? = null
}
