package callbacks

/**
 * The action a confirmation dialog runs when the user confirms (a delete, a removal...).
 */
interface ConfirmAction {
    fun onConfirm()
}
