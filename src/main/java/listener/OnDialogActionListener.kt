/*
 * Callbacks for dialog outcomes; the playlist add flow calls onConfirm after closing its dialog.
 */
package listener

interface OnDialogActionListener {
    fun onConfirm()
    fun onCancel()
    fun onDismissed(cancellable: Boolean)
    fun onRetry()
}
