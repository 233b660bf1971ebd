package app.helpers

import android.content.Context
import android.view.View

/**
 * Focus highlight of dialog and screen buttons for remote-control navigation: the focused button
 * is drawn selected and slightly enlarged. [focused] is the state the button starts in, so a
 * button that opens with the focus already looks highlighted.
 */
class ButtonFocusListener(
    private val view: View?,
    context: Context,
    focused: Boolean
) : View.OnFocusChangeListener {

    init {
        if (focused) highlight(true)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        highlight(hasFocus)
    }

    private fun highlight(hasFocus: Boolean) {
        val button = view ?: return
        val target = if (hasFocus) FOCUS_SCALE else 1.0f
        button.isSelected = hasFocus
        button.animate().scaleX(target).scaleY(target).setDuration(ANIMATION_MS).start()
    }

    private companion object {
        const val FOCUS_SCALE = 1.05f
        const val ANIMATION_MS = 150L
    }
}
