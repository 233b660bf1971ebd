/*
 * Callback reporting a new time value, passed as a Long.
 */
package listener

interface OnTimeChangedListener {
    fun onTimeChanged(time: Long)
}
