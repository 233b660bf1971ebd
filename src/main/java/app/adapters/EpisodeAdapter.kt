/*
 * Shows a series' episodes in a RecyclerView and starts playback when a row is tapped. The
 * constructor may reorder the caller's episode list once, by a stored sort preference. After that,
 * onCreateViewHolder picks one of two row layouts and onBindViewHolder fills each row's text,
 * rating, poster and plot. Both read the same "seriesItemViewType" preference, so the text format
 * matches the layout. A tap goes to StreamLauncher, or to a cast popup menu when a cast session is
 * connected, and a long press goes to EpisodeLongClickListener with the holder and the episode.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppUtils
import app.helpers.StorageUtils
import app.helpers.StreamLauncher
import app.parental.AppPreferences
import app.extensions.ViewClickBinder
import app.extensions.ViewUtils
import com.google.android.gms.cast.framework.CastContext
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import playlist.PlayMenuListener
import playlist.StreamOptionsHelper
import java.net.MalformedURLException
import java.util.Random

/**
 * posters supplies fallback images for episodes whose own image URL fails validation; streamModel
 * is passed on to StreamLauncher, and playMenuActions to the cast menu listener.
 */
class EpisodeAdapter(
    private val episodes: ArrayList<EpisodeSeasonModel>,
    @JvmField val context: Context,
    @JvmField val posters: ArrayList<String>?,
    private val streamModel: StreamDataModel?,
    @JvmField val playMenuActions: StreamOptionsHelper
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {


    init {
        // sortWith sorts the list passed in, in place, so the caller's list is reordered too; "0",
        // a missing preference or any value other than "1" to "3" keeps the given order.
        when (AppPreferences.preferences?.getString("episodeSort", "0") ?: "0") {
            "0" -> {}
            "1" -> episodes.sortWith(EpisodeIdComparator())
            "2" -> episodes.sortWith(EpisodeNumberComparator())
            "3" -> episodes.sortWith(EpisodeNumberDescComparator())
        }
    }

    override fun getItemCount(): Int = episodes.size

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val episode = episodes[position]

        // An episode number of "0" is treated the same as an empty one, and the label is cleared.
        if (episode.episodeNum.isNotEmpty() && episode.episodeNum != "0") {
            holder.episodeNumberView?.text =
                "${context.getString(R.string.episode_no)} ${episode.episodeNum}"
        } else {
            holder.episodeNumberView?.text = ""
        }

        // A null or 0 season clears the label; for season 3 the text is the season string, a
        // colon, a space and 3.
        holder.seasonNumberView?.text = episode.seasonNumber?.takeIf { it != 0 }?.let {
            "${context.getString(R.string.sessons)}: $it"
        } ?: ""

        holder.title?.apply {
            // The title view is hidden when the title is null or empty, and its text is still set
            // to empty so a recycled row shows nothing left over.
            ViewUtils.hide(this, episode.title.isNullOrEmpty())
            text = episode.title.orEmpty()
        }

        // Rating
        val rating = episode.rating
        // The bar appears only when the parsed rating is above zero, so "0" or any text
        // parseRating turns into 0 hides it.
        if (!rating.isNullOrEmpty() && AppUtils.parseRating(rating) > 0.0f) {
            ViewUtils.show(holder.ratingBar, true)
            holder.ratingBar?.rating = AppUtils.parseRating(rating)
        } else {
            ViewUtils.hide(holder.ratingBar, true)
        }

        val duration = episode.duration

        holder.durationView?.apply {

            if (duration.isNullOrEmpty()) {

                visibility = View.GONE

            } else {

                visibility = View.VISIBLE

                // Value 2 selects the poster layout, whose row shows the bare duration; any other
                // value, the default 1, or null preferences gives the labelled form, e.g. the
                // duration label followed by "45 min".
                val isPosterView =
                    AppPreferences.preferences?.getInt("seriesItemViewType", 1) == 2

                text = if (isPosterView) {
                    "$duration"
                } else {
                    "${context.getString(R.string.duration)} $duration"
                }
            }
        }

        holder.releaseDateView?.apply {

            val ReleaseDate = episode.releaseDate

            if (ReleaseDate.isNullOrEmpty()) {

                visibility = View.GONE

            } else {

                visibility = View.VISIBLE

                // Same layout test as for the duration, so both texts follow the layout chosen in
                // onCreateViewHolder.
                val isPosterView =
                    AppPreferences.preferences?.getInt("seriesItemViewType", 1) == 2

                text = if (isPosterView) {

                    "$ReleaseDate"

                } else {
                    "${context.getString(R.string.release_date)} $ReleaseDate"
                }
            }
        }

        val image = episode.movieImage.orEmpty()
        // The image counts only when both URLUtil and the WEB_URL pattern accept it; any exception
        // thrown while checking counts as invalid.
        val isValidImage = image.isNotEmpty() && try {
            URLUtil.isValidUrl(image) && Patterns.WEB_URL.matcher(image).matches()
        } catch (e: MalformedURLException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // Without a valid image, a poster is picked at random from posters, so the fallback may
        // differ each time the row is rebound; with no posters an empty string is passed.
        StorageUtils.loadImage(
            context,
            if (isValidImage)
                image
            else if (posters.isNullOrEmpty()) ""
            else posters[Random().nextInt(posters.size)],
            holder.poster,
            null
        )

        // Plot

        val PlotView = episode.plot
        // A plot of "N/A" in any letter case is treated as missing, and both the text and its
        // container are hidden.
        if (PlotView.isNullOrEmpty() || PlotView.equals("N/A", ignoreCase = true)) {

            holder.plotView?.visibility = View.GONE
            holder.plotLayout?.visibility = View.GONE

        } else {

            holder.plotView?.visibility = View.VISIBLE
            holder.plotLayout?.visibility = View.VISIBLE
            holder.plotView?.text = PlotView
        }

        // Click Listener
        ViewClickBinder.setOnSafeClickListener(holder.itemView) { view ->
            if (!AppUtils.isConnected() || AppPreferences.preferences?.getBoolean("isActive", true) == false) return@setOnSafeClickListener

            // Taps are ignored when offline or when "isActive" is stored as false; a missing key
            // counts as true. On TV the episode plays at once.
            if (AppUtils.isTv(context)) {
                StreamLauncher.playSeries(context, episode, episodes, streamModel)
            } else {
                try {
                    // On other devices, a connected cast session shows a menu whose choices
                    // PlayMenuListener handles, given a random poster or null when there are none;
                    // otherwise the episode plays locally.
                    val castSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
                    if (castSession?.isConnected == true) {

                        val posterImage = posters?.takeIf { it.isNotEmpty() }?.let { it[Random().nextInt(it.size)] }

                        val popupMenu = PopupMenu(context, view)
                        popupMenu.inflate(R.menu.menu_play_cast)
                        popupMenu.setOnMenuItemClickListener(
                            PlayMenuListener(
                                context,
                                episode,
                                episodes,
                                playMenuActions,
                                castSession,
                                posterImage
                            )
                        )
                        popupMenu.show()
                    } else {
                        StreamLauncher.playSeries(context, episode, episodes, streamModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("df","$e")
                    // Any failure, including getting the shared cast context, falls back to local
                    // playback, so a tap still plays.
                    StreamLauncher.playSeries(context, episode, episodes, streamModel)
                }
            }
        }
        holder.itemView.setOnLongClickListener(EpisodeLongClickListener(holder, episode))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {

        // viewType is not used; every holder gets the layout for the current preference, 2 meaning
        // the box layout.
        val currentViewMode =
            AppPreferences.preferences?.getInt("seriesItemViewType", 1)

        val layout = if (currentViewMode == 2) {
            R.layout.item_episode_box_view
        } else {
            R.layout.custom_episode_view_adapter
        }

        val view = LayoutInflater.from(context).inflate(layout, parent, false)

        return EpisodeViewHolder(view)
    }

    /**
     * Every view is looked up as nullable, so a row layout that lacks an id leaves that field null
     * and the bind code skips it through safe calls.
     */
    inner class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.tvTitle)
        val seasonNumberView: TextView? = view.findViewById(R.id.textSeasonNumber)
        val episodeNumberView: TextView? = view.findViewById(R.id.textEpisodeNumber)
        val durationView: TextView? = view.findViewById(R.id.tv_episode_duration)
        val plotView: TextView? = view.findViewById(R.id.tv_plot)
        val releaseDateView: TextView? = view.findViewById(R.id.tv_episode_release_date)
        val poster: ImageView? = view.findViewById(R.id.img)
        val plotLayout: LinearLayout? = view.findViewById(R.id.ll_plot)
        val ratingBar: RatingBar? = view.findViewById(R.id.itemRatingBar)

        /** The adapter this row belongs to (read by the Java long-click listener). */
        val adapter: EpisodeAdapter
            get() = this@EpisodeAdapter
    }
}
