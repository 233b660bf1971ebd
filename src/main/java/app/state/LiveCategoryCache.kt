package app.state

import com.player.devplayer.models.CategoryModel

object LiveCategoryCache {
    var liveCategories: ArrayList<CategoryModel>? = null
}
