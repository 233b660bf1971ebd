/*
 * Reacts to the loaded list of added external players: a non-empty list makes the list visible and
 * gets a new ExternalPlayerAdapter, while an empty list switches the screen to its other
 * visibility state.
 */
package app.listeners

import app.adapters.ExternalPlayerAdapter
import com.player.devplayer.activities.AddedExternalPlayerActivity
import com.player.devplayer.models.ExternalPlayerModelClass

class AddedPlayersLoadedHandler(
    private val activity: AddedExternalPlayerActivity
) : Function1<ArrayList<ExternalPlayerModelClass>, Unit> {

    override fun invoke(playerList: ArrayList<ExternalPlayerModelClass>) {
        val isPlayerAdded = playerList.isNotEmpty()
        if (isPlayerAdded) {
            activity.updateVisibility(activity, true)

            // Create the adapter using the player list
            val adapter = ExternalPlayerAdapter(activity, playerList, activity)

            // The adapter is kept on the activity as well as set on the RecyclerView, so the
            // activity can reach it later.
            activity.adapter = adapter
            activity.binding.recyclerView.adapter = adapter
        } else {
            activity.updateVisibility(activity, false)
        }
    }
}
