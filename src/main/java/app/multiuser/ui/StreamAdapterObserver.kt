/*
 * Refreshes the stream fragment's empty-state display whenever its adapter reports a full change,
 * a removal or an insertion; moves and item changes are not observed.
 */
package app.multiuser.ui

import androidx.recyclerview.widget.RecyclerView

class StreamAdapterObserver(
    val fragment: StreamFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        StreamFragment.INITIAL_POSITION
        fragment.updateEmptyState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        StreamFragment.INITIAL_POSITION
        fragment.updateEmptyState()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = fragment.updateEmptyState()
}
