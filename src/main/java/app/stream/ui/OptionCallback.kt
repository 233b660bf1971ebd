package app.stream.ui

import com.player.devplayer.models.StreamDataModel
import listener.OnDialogActionListener
import app.extensions.ViewUtils

/**
 * Listener for the option dialog of a stream item.
 * [onCancel] drops the item from the adapter's list.
 */
class OptionCallback(val callback: StreamAdapter.StreamViewHolder,
                     val presenter: StreamAdapter,
                     val model: StreamDataModel
) : OnDialogActionListener {

    override fun onConfirm() {
        presenter.listener.onStart()
    }

    override fun onDismissed(dismissed: Boolean) {
        ViewUtils.setVisible(callback.indicatorView, dismissed)
    }

    override fun onCancel() {
        // The list is copied so updateList receives a new list instead of a mutated
        // presenter.items; remove drops only the first equal model.
        val newList = ArrayList<StreamDataModel>()
        newList.addAll(presenter.items)
        newList.remove(model)
        presenter.updateItems(newList)
    }

    override fun onRetry() {}
}
