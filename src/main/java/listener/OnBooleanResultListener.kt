/*
 * Callback that hands a single true-or-false outcome back to its caller.
 */
package listener

interface OnBooleanResultListener {
    fun onResult(result: Boolean)
}
