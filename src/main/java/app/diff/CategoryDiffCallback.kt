package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.player.devplayer.models.CategoryModel

/**
 * Compares two category lists for DiffUtil.calculateDiff: rows are the same item when their
 * category ids match, and the same content when the name and selection state match too.
 */
class CategoryDiffCallback(
    private val newList: ArrayList<CategoryModel>,
    private val oldList: ArrayList<CategoryModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        sameItem(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        sameContent(oldList[oldItemPosition], newList[newItemPosition])

    /** The same comparison for ListAdapter, which works on single items. */
    class ItemCallback : DiffUtil.ItemCallback<CategoryModel>() {
        override fun areItemsTheSame(oldItem: CategoryModel, newItem: CategoryModel): Boolean =
            sameItem(oldItem, newItem)

        override fun areContentsTheSame(oldItem: CategoryModel, newItem: CategoryModel): Boolean =
            sameContent(oldItem, newItem)
    }

    companion object {
        fun sameItem(oldItem: CategoryModel, newItem: CategoryModel): Boolean =
            oldItem.categoryId == newItem.categoryId

        fun sameContent(oldItem: CategoryModel, newItem: CategoryModel): Boolean =
            oldItem.categoryId == newItem.categoryId &&
                oldItem.categoryName == newItem.categoryName &&
                oldItem.selected == newItem.selected
    }
}
