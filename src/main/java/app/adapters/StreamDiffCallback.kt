package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.player.devplayer.models.StreamDataModel

/**
 * Compares two stream lists for DiffUtil.calculateDiff: the same stream is the same stream id and
 * type, and its content is unchanged when name, number and icon match.
 */
class StreamDiffCallback(
    private val newList: ArrayList<StreamDataModel>,
    private val oldList: ArrayList<StreamDataModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.streamId == newItem.streamId && oldItem.streamType == newItem.streamType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.streamId == newItem.streamId && oldItem.name == newItem.name &&
            oldItem.num == newItem.num && oldItem.streamIcon == newItem.streamIcon
    }
}
