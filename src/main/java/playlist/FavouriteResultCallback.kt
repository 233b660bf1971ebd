/*
 * Forwards the favourite toggle result to the dialog listener as its dismissed flag.
 */
package playlist

import listener.OnDialogActionListener
import listener.OnToggleListener

class FavouriteResultCallback(
    private val listener: OnDialogActionListener
) : OnToggleListener {
    override fun onToggled(isToggled: Boolean) {
        listener.onDismissed(isToggled)
    }
}
