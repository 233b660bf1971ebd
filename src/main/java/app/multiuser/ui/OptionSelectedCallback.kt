package app.multiuser.ui

import listener.SortCallback

/**
 * Runs after the sort dialog of the stream list stored a new order: the fragment loads its
 * streams again, so the list shows them in that order.
 */
class OptionSelectedCallback(val fragment: StreamFragment) : SortCallback {

    override fun onSortSelected() {
        fragment.loadStreams()
    }
}
