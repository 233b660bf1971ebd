/*
 * Wraps a season-category listener so that picking a category first forwards it to the wrapped
 * listener and then dismisses the dialog.
 */
package app.helpers

import android.app.Dialog
import app.adapters.SeasonCategoryAdapter
import com.player.devplayer.models.CategoryModel

class CategorySelectListener(
    private val delegate: SeasonCategoryAdapter.OnSeasonCategoryListener,
    private val dialog: Dialog
) : SeasonCategoryAdapter.OnSeasonCategoryListener {

    override fun onCategorySelected(position: CategoryModel) {
        delegate.onCategorySelected(position)
        dialog.dismiss()
    }
}
