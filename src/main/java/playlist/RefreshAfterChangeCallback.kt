/*
 * Ignores the toggle result and asks the dialog listener to retry whichever way it went.
 */
package playlist

import listener.OnDialogActionListener
import listener.OnToggleListener

class RefreshAfterChangeCallback(
    private val listener: OnDialogActionListener
) : OnToggleListener {
    override fun onToggled(isToggled: Boolean) {
        listener.onRetry()
    }
}
