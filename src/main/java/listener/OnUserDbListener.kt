/*
 * Callback for user records: added or removed models, and a selected user id that may be null.
 */
package listener

import com.player.devplayer.models.MultiUserDBModel

interface OnUserDbListener {
    fun onUserAdded(user: com.player.devplayer.models.MultiUserDBModel)
    fun onUserSelected(userId: String?)
    fun onUserRemoved(user: com.player.devplayer.models.MultiUserDBModel)
}
