package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton

/**
 * Visibility and focus helpers shared by the screens, adapters and player controls.
 * A null view is ignored, so callers may pass optional views from a binding.
 */
object ViewUtils {

    /** [visible] true makes the view VISIBLE, false makes it GONE. */
    @JvmStatic
    @JvmOverloads
    fun show(view: View?, visible: Boolean = true) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [gone] true makes the view GONE, false makes it VISIBLE again. */
    @JvmStatic
    @JvmOverloads
    fun hide(view: View?, gone: Boolean = true) {
        view?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /** The conditional form of [show]: VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        show(view, visible)
    }

    /** Moves the focus to the view (used for the first focus on a television). */
    @JvmStatic
    fun setFocus(view: View?, focus: Boolean) {
        if (focus) view?.requestFocus()
    }

    /** A radio button for a choice list; [id] is both the view id and the choice index. */
    @JvmStatic
    fun createRadioButton(context: Context, text: String, id: Int): RadioButton {
        val button = RadioButton(context)
        button.id = id
        button.text = text
        return button
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Extension form of [ViewUtils.show]. */
fun View?.show(visible: Boolean = true) = ViewUtils.show(this, visible)

/** Extension form of [ViewUtils.hide]. */
fun View?.hide(gone: Boolean = true) = ViewUtils.hide(this, gone)

/** Shows or hides the view and makes it focusable only while it is shown (remote control). */
fun View?.setVisibleFocusable(visible: Boolean) {
    if (this == null) return
    ViewUtils.show(this, visible)
    isFocusable = visible
}

/** Extension form of [ViewClickBinder.setOnSafeClickListener]. */
fun View?.setOnSafeClickListener(action: (View) -> Unit) =
    ViewClickBinder.setOnSafeClickListener(this, action)
