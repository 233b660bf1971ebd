package app.state

import com.player.devplayer.models.CategoryModel

object VodCategoryCache {
    var vodCategories: ArrayList<CategoryModel>? = null
}
