package app.multiuser.ui

import app.adapters.SeasonCategoryAdapter
import com.player.devplayer.models.CategoryModel

/**
 * Receives the category picked in the stream list's category dialog and makes it the fragment's
 * selected category, which shows its name and loads its streams.
 */
class CategoryDialogCallback(val fragment: StreamFragment) : SeasonCategoryAdapter.OnSeasonCategoryListener {

    override fun onCategorySelected(category: CategoryModel) {
        fragment.setSelectedCategory(category)
    }
}
