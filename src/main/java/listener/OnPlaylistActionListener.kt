/*
 * Callback for playlist edits, reporting item names, a moved category id or a chosen index.
 */
package listener

interface OnPlaylistActionListener {
    fun onItemAdded(name: String)
    fun onItemRemoved(name: String)
    fun onItemRenamed(name: String)
    fun onItemMoved(categoryId: String)
    fun onIndexSelected(position: Int)
}
