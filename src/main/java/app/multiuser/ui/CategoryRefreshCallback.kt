/*
 * Reacts to a sort choice made in the sort dialog for the fragment's type. A stored sort order of
 * "0" only clears that type's cached categories, with unknown types clearing the movie cache. Any
 * other value resubmits the fragment's current list and redraws it.
 */
package app.multiuser.ui

import android.annotation.SuppressLint
import app.helpers.CacheManager
import app.parental.getSortOrder
import app.state.LiveCategoryCache
import app.state.SeriesCategoryCache
import app.state.VodCategoryCache
import listener.SortCallback

class CategoryRefreshCallback(val fragment: CategoryFragment) : SortCallback {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSortSelected() {
        val value = getSortOrder(CacheManager.getSortKey(fragment.type))
        // Nothing is reloaded here after the cache is cleared.
        if (value == "0") {
            when (fragment.type) {
                "movie" -> VodCategoryCache.vodCategories = null
                "live" -> LiveCategoryCache.liveCategories = null
                "series" -> SeriesCategoryCache.seriesCategories = null
                else -> VodCategoryCache.vodCategories = null
            }
        } else {
            fragment.categoryAdapter?.submitCategories(fragment.categories)
            fragment.categoryAdapter?.notifyDataSetChanged()
        }
    }
}
