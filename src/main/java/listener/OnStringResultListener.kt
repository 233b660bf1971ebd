/*
 * Callback that hands a single non-null string result back to its caller.
 */
package listener

interface OnStringResultListener {
    fun onResult(result: String)
}
