/*
 * Callback with two argument-free signals: an action happened, and work finished.
 */
package listener

interface OnSimpleActionListener {
    fun onAction()
    fun onDone()
}
