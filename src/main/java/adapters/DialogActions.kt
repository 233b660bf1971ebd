package adapters

/**
 * Choice made in a dialog, reported by tag and action. ExternalPlayerActivity implements Callback.
 */
interface DialogActions {
    interface Callback {
        fun onDialogChoice(tag: String?, action: String?)
    }
}
