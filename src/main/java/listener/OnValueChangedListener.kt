/*
 * Callback with separate methods for integer and string value changes.
 */
package listener

interface OnValueChangedListener {
    fun onIntValueChanged(value: Int)
    fun onStringValueChanged(value: String)
}
