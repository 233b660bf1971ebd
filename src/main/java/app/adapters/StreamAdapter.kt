/*
 * Adapts a list of StreamDataModel items to a RecyclerView, with an EPG row or a rating row per
 * view type, and filters it by a search query. items is the caller's own ArrayList and is the
 * shown list, so every updateItems call also changes the list the caller passed in. filteredItems
 * is a separate copy taken at construction that the filter always searches, so one query never
 * narrows the pool for the next. When onStreamLoaded reports a stream, it is dropped from both
 * lists and its type's cache is cleared. Display choices are read from AppPreferences on every
 * bind or view-type call.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CacheManager
import app.parental.AppPreferences
import app.recycler.EpgViewHolder
import app.recycler.RatingViewHolder
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import listener.OnStreamLoadedListener
import playlist.StreamOptionsHelper
import java.util.Locale

class StreamAdapter(
    private val items: ArrayList<StreamDataModel>,
    private val context: Context,
    private val type: String,
    private val categoryName: String?,
    private val clickListener: StreamOptionsHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, OnStreamLoadedListener {

    /**
     * With fullLayout true, getItemViewType gives 2 for liveItemType 3 and 1 otherwise, and
     * onCreateViewHolder always picks the _full layouts.
     */
    private val fullLayout = true
    /**
     * Search pool for StreamFilter; it changes only when onStreamLoaded removes an entry from it.
     */
    private val filteredItems: ArrayList<StreamDataModel> = ArrayList()

    init {
        filteredItems.addAll(items)
    }

    override fun onStreamLoaded(model: StreamDataModel?) {
        try {
            // A copy is needed because updateItems clears items before refilling it from newItems,
            // so passing items itself would leave the list empty.
            val filteredNames: ArrayList<StreamDataModel> = ArrayList()
            filteredNames.addAll(items)
            // remove drops only the first entry equal to model, in both the copy and
            // filteredItems.
            filteredNames.remove(model)
            filteredItems.remove(model)
            updateItems(filteredNames)
            // Cache clearing runs only after the list update succeeds; any exception on the way is
            // printed and swallowed.
            CacheManager.clearCache(model?.streamType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 0: regular stream, 1: live with EPG, 2: live without EPG
    override fun getItemViewType(position: Int): Int {
        // Only type "live" gets live row types; for example liveItemType 3 gives 2, while any
        // other or missing value (including null preferences) gives 1, and non-live adapters
        // always give 0.
        return if (type == "live") {
            val preferences = AppPreferences.preferences
            val viewType = preferences?.getInt("liveItemType", 1)
            return if (fullLayout && viewType == 3) {
                return 2
            } else {
                if (fullLayout) return 1
                // Reached only when fullLayout is false; hideEpg true then selects the rating row
                // instead of the EPG row.
                val isHideEpg = AppPreferences.preferences?.getBoolean("hideEpg", false) ?: false
                if (isHideEpg) {
                    return 2
                }
                return 1
            }
        } else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Binds from items, the shown list, so positions match the filtered contents after
        // updateItems.
        val streamDataModel = items[position]

        if (viewHolder is EpgViewHolder) {
            viewHolder.bind(streamDataModel)
            // The program text starts as "no program found" before the EPG loader is started for
            // this stream.
            viewHolder.programNameView?.text = viewHolder.context.getString(R.string.no_program_found)

            val num = streamDataModel.num
            // Only a positive num is written; otherwise the channel number view keeps whatever
            // text it already has.
            if (num > 0) {
                viewHolder.channelNumberView?.text = num.toString()
            }

            // The preference defaults to true, and true makes the progress bar visible.
            var isHideProgress = AppPreferences.preferences?.getBoolean("hideEpgProgressbar", true) ?: true
            viewHolder.progressBar?.visibility = if (isHideProgress) View.VISIBLE else View.GONE

            viewHolder.epgLoader.load(streamDataModel, viewHolder.progressListener)
            viewHolder.startTimeView?.visibility = View.GONE
            viewHolder.endTimeView?.visibility = View.GONE

        } else if (viewHolder is RatingViewHolder) {
            viewHolder.bind(streamDataModel)
            // Title visibility follows the item's own streamType, not the adapter's type; movie
            // and series rows also get their rating bound.
            viewHolder.mTvTitle?.visibility = when (streamDataModel.streamType) {
                "live" -> if (AppPreferences.preferences?.getBoolean("isHideLiveName", false) == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                "movie" -> {
                    viewHolder.bindRating(streamDataModel)
                    if (AppPreferences.preferences?.getBoolean("isHideMovieName", false) == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                "series" -> {
                    viewHolder.bindRating(streamDataModel)
                    if (AppPreferences.preferences?.getBoolean("isHideSeriesName", false) == true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                else -> View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Types come from getItemViewType: 1 inflates the EPG layout, 2 a live layout with
        // RatingViewHolder, and anything else the general stream layout.
        return when (type) {
            1 -> {
                val holder = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.stream_adapter_layout_live_epg, viewGroup, false)
                // this.type is required here because the parameter named type shadows the
                // adapter's stream type; both holders also get this adapter and clickListener.
                EpgViewHolder(context, holder, this, clickListener, categoryName, this.type);
            }
            2 -> {
                val holder = LayoutInflater.from(viewGroup.context)
                    .inflate(
                        if (fullLayout) R.layout.stream_adapter_layout_live_full else R.layout.stream_adapter_layout_live,
                        viewGroup,
                        false
                    )
                RatingViewHolder(context, holder, this, clickListener, categoryName, this.type)
            }
            else -> {
                val holder = LayoutInflater.from(viewGroup.context)
                    .inflate(if (fullLayout) R.layout.stream_adapter_layout_full else R.layout.stream_adapter_layout, viewGroup, false)
                RatingViewHolder(context, holder, this, clickListener, categoryName, this.type)
            }
        }
    }

    override fun getFilter(): Filter {
        return StreamFilter()
    }

    inner class StreamFilter : Filter() {

        /**
         * A stream matches on a case-insensitive name match (Locale.ROOT), a case-sensitive name
         * match, or a channel number containing the query, so "12" matches num 112.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val query = charSequence.toString()

            val filteredStreamList = if (query.isEmpty()) {
                // An empty query returns filteredItems itself; updateItems then copies its
                // contents into items without altering filteredItems.
                filteredItems
            } else {
                val tempFilteredList = ArrayList<StreamDataModel>()
                if (filteredItems.isNotEmpty()) {
                    for (streamDataModel in filteredItems) {
                        //search query
                        if ((streamDataModel.name ?: "").lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                            || ((streamDataModel.name ?: "").contains(charSequence)) ||
                            (streamDataModel.num.toString().contains(charSequence))
                        ) {
                            tempFilteredList.add(streamDataModel)
                        }
                    }
                }
                tempFilteredList
            }

            return FilterResults().apply {
                values = filteredStreamList
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            try {
                @Suppress("UNCHECKED_CAST")
                var filteredList = filterResults.values as ArrayList<StreamDataModel>
                filteredList = if (filteredList.isEmpty()) {
                    ArrayList()
                } else {
                    filteredList
                }
                updateItems(filteredList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The diff is computed before items is cleared, because the callback compares newItems against
     * the old contents; newItems must not be items itself, or clear would empty it.
     */
    fun updateItems(newItems: ArrayList<StreamDataModel>) {
        val diffCallback = StreamDiffCallback(newItems, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
    }

}
