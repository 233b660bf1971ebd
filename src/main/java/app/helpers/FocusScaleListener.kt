package app.helpers

import android.view.View

/**
 * Scales a view up to [scale] while it holds the focus (remote-control navigation) and back to
 * its normal size when the focus leaves. [next], when given, is told of every focus change too.
 */
class FocusScaleListener @JvmOverloads constructor(
    private val view: View,
    private val scale: Float,
    private val next: View.OnFocusChangeListener? = null
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val target = if (hasFocus) scale else 1.0f
        view.animate().scaleX(target).scaleY(target).setDuration(ANIMATION_MS).start()
        next?.onFocusChange(v, hasFocus)
    }

    private companion object {
        const val ANIMATION_MS = 150L
    }
}
