package callbacks

import androidx.recyclerview.widget.DiffUtil
import com.player.devplayer.models.ExternalPlayerModelClass

/**
 * Diff of two external-player lists: a player is the same item when its package matches, and its
 * row is unchanged when the shown name matches too.
 */
class PlayerListDiffCallback(
    private val oldList: List<ExternalPlayerModelClass>,
    private val newList: List<ExternalPlayerModelClass>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].packageName == newList[newItemPosition].packageName

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition) &&
            oldList[oldItemPosition].appName == newList[newItemPosition].appName
}
