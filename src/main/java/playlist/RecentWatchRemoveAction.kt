/*
 * On confirmation, deletes the model's recent-watch entry under the given type and then calls the
 * listener's onCancel. Series types are keyed by seriesId and all other types by streamId.
 */
package playlist

import callbacks.ConfirmAction
import com.player.devplayer.models.StreamDataModel
import listener.OnDialogActionListener

class RecentWatchRemoveAction(
    private val type: String,
    private val helper: StreamOptionsHelper,
    private val model: StreamDataModel,
    private val listener: OnDialogActionListener
) : ConfirmAction {
    override fun onConfirm() {
        val isSeries = type == "series" || type == "recent_watch_series"
        if (isSeries)
            helper.recentWatchDatabase.deleteRecentWatch(model.seriesId, type)
        else
            helper.recentWatchDatabase.deleteRecentWatch(model.streamId, type)
        listener.onCancel()
    }
}
