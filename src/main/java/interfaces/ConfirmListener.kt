package interfaces

/** Result of a yes/no confirmation dialog. */
interface ConfirmListener {
    fun onConfirm()
    fun onCancel()
}
