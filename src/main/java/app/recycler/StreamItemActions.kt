/*
 * Dialog callbacks for one stream row: they update the row's favourite heart and, for some rows,
 * pass the row's current stream back through its listener.
 */
package app.recycler

import app.extensions.ViewUtils
import listener.OnDialogActionListener

class StreamItemActions(onReset: StreamViewHolder) : OnDialogActionListener {

    val onReset = onReset

    override fun onConfirm() {
        // Nothing to do on confirm.
    }

    override fun onDismissed(isFavourite: Boolean) {
        val onReset: StreamViewHolder = this.onReset
        val mIvFavourite = onReset.mIvFavourite
        if (mIvFavourite != null) {
            ViewUtils.setVisible(mIvFavourite, isFavourite)
        }
        // A dismissal re-reports the stream only in category "-3" or in playlist rows; in every
        // other row only the heart changes.
        if (onReset.mCatId == "-3" || onReset.mType == "playlist") {
            onReset.listener?.onStreamLoaded(onReset.streamModel)
        }
    }

    override fun onCancel() {
        val onReset: StreamViewHolder = this.onReset
        if (onReset.mCatId == "-4") {
            onReset.listener?.onStreamLoaded(onReset.streamModel)
        }
    }

    override fun onRetry() {
        val onReset: StreamViewHolder = this.onReset
        onReset.listener?.onStreamLoaded(onReset.streamModel)
    }
}
