package diff

import androidx.recyclerview.widget.DiffUtil
import com.player.ndplayer.models.FileModel

/**
 * Compares two media file lists for DiffUtil.calculateDiff: the same file is the same path, and
 * its content is unchanged when name, size and duration match.
 */
class DiffCallback(
    private val newList: ArrayList<FileModel>,
    private val oldList: ArrayList<FileModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].path == newList[newItemPosition].path

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.path == newItem.path && oldItem.name == newItem.name &&
            oldItem.size == newItem.size && oldItem.duration == newItem.duration
    }
}
