/*
 * Callback reporting the new checked state after a toggle.
 */
package listener

interface OnToggleListener {
    fun onToggled(isChecked: Boolean)
}
