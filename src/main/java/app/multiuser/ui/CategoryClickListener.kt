/*
 * Records the tapped season category on the stream fragment and, in small view, rebuilds the
 * fragment's category list.
 */
package app.multiuser.ui

import app.adapters.SeasonCategoryAdapter
import app.parental.AppPreferences
import com.player.devplayer.models.CategoryModel

class CategoryClickListener(val fragment: StreamFragment) : SeasonCategoryAdapter.OnSeasonCategoryListener {

    override fun onCategorySelected(categoryModel: CategoryModel) {
        fragment.selectedCategory = categoryModel
        // A missing preferences object or key counts as small view.
        val isSmallView = AppPreferences.preferences?.getBoolean("isStreamSmallView", true) ?: true
        if (isSmallView) {
            fragment.setupCategoryList()
        }
    }
}
