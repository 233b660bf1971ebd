package playlist

import android.util.Base64
import app.helpers.DateUtils
import app.net.ApiHelper
import app.parental.EpgDatabase
import app.scheduling.DispatcherHolder
import com.player.devplayer.models.EpgListing
import listener.OnPlaylistActionListener
import java.nio.charset.StandardCharsets

/**
 * Turns the guide listings of the playing channel into the player's now/next labels. The current
 * programme (isNext false) reports its name, its time and how far it has run in percent; the next
 * one (isNext true) reports its name and time. Panel listings carry Base64 text and
 * "yyyy-MM-dd HH:mm:ss" times; local XMLTV listings carry plain text and epoch timestamps.
 */
@Suppress("UNUSED_PARAMETER")
class PlaylistHelper(
    epgDatabase: EpgDatabase,
    dispatchers: DispatcherHolder,
    toastMaker: ToastHelper,
    apiHelper: ApiHelper,
) {

    /** Labels from a local XMLTV listing (the external guide). */
    fun updateLiveEpg(isNext: Boolean, listing: EpgListing?, callback: OnPlaylistActionListener) {
        update(isNext, listing, callback)
    }

    /** Labels from a panel listing (get_short_epg). */
    fun updateEpg(isNext: Boolean, listing: EpgListing?, callback: OnPlaylistActionListener) {
        update(isNext, listing, callback)
    }

    /** No guide for the channel: every label is emptied and the progress reset. */
    fun clearEpg(callback: OnPlaylistActionListener) {
        callback.onItemRemoved("")
        callback.onItemAdded("")
        callback.onItemMoved("")
        callback.onItemRenamed("")
        callback.onIndexSelected(0)
    }

    private fun update(isNext: Boolean, listing: EpgListing?, callback: OnPlaylistActionListener) {
        val name = if (listing == null) "" else titleOf(listing)
        val start = startOf(listing)
        val end = endOf(listing)
        val time = if (start != null && end != null) {
            "${DateUtils.formatTime(java.util.Date(start))} - ${DateUtils.formatTime(java.util.Date(end))}"
        } else ""
        if (isNext) {
            callback.onItemMoved(name)
            callback.onItemRenamed(time)
        } else {
            callback.onItemRemoved(name)
            callback.onItemAdded(time)
            val progress = if (start != null && end != null && end > start) {
                (((System.currentTimeMillis() - start) * 100) / (end - start)).toInt().coerceIn(0, 100)
            } else 0
            callback.onIndexSelected(progress)
        }
    }

    private fun titleOf(listing: EpgListing): String {
        val title = listing.title.orEmpty()
        if (listing.isExternalEpg || title.isEmpty()) return title
        return try {
            String(Base64.decode(title, Base64.DEFAULT), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            title
        }
    }

    private fun startOf(listing: EpgListing?): Long? =
        listing?.externalStartTimeStamp ?: DateUtils.parseTime(listing?.start)?.time

    private fun endOf(listing: EpgListing?): Long? =
        listing?.externalStopTimeStamp ?: DateUtils.parseTime(listing?.end)?.time
}
