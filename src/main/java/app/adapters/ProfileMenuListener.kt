/*
 * Routes a chosen profile menu option to the adapter's listener: option 1 selects the user by id,
 * and any other option removes that user.
 */
package app.adapters

import com.player.devplayer.models.MultiUserDBModel
import listener.ProfileMenuCallback

class ProfileMenuListener(private val adapter: UserAdapter, private val user: MultiUserDBModel) : ProfileMenuCallback {
    override fun onOptionSelected(selectedOption: Int) {
        if (selectedOption == 1) {
            adapter.listener.onUserSelected(user.userid)
        } else {
            adapter.listener.onUserRemoved(user)
        }
    }
}
