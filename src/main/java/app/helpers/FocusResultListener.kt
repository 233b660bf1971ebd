package app.helpers

import android.view.View
import listener.OnBooleanResultListener

/** Hands every focus change of [view] on to [listener] as true (focused) or false. */
class FocusResultListener(
    private val view: View,
    private val listener: OnBooleanResultListener
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        listener.onResult(hasFocus)
    }
}
