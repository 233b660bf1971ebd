/*
 * After a sort is chosen, the category fragment, when present, reloads its list.
 */
package app.listeners

import com.player.devplayer.activities.CategoryActivity
import listener.SortCallback

class CategoryRefreshCallback(
    private val activity: CategoryActivity
) : SortCallback {

    override fun onSortSelected() {
        activity.contentFragment?.updateList()
    }
}
