package app.stream.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StreamDiffCallback
import app.drawable.DrawableLoader
import app.helpers.StorageUtils
import com.fenbetix.R
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import listener.OnStreamsSelectedListener
import playlist.StreamOptionsHelper
import java.util.Locale

/**
 * Live channel list (the stream list of a live category and the channel list inside the player).
 * The row whose number matches the selected stream is highlighted; a tap reports the stream, its
 * category, the shown list and whether it was the selected one; a long press opens the stream
 * options of [presenter].
 */
class StreamAdapter(
    @JvmField val context: Context,
    @JvmField val streams: ArrayList<StreamDataModel>,
    selectedStream: StreamDataModel?,
    @JvmField val category: CategoryModel?,
    @JvmField val onPlaylistChanged: Boolean,
    popUpHelper: StreamOptionsHelper,
    @JvmField val listener: OnStreamsSelectedListener
) : RecyclerView.Adapter<StreamAdapter.StreamViewHolder>(), Filterable {

    /** Opens the long-press options of a stream. */
    @JvmField
    val presenter: StreamOptionsHelper = popUpHelper

    /** Number of the stream that is playing; -1 when none is. */
    @JvmField
    var selectedNum: Int = selectedStream?.num ?: -1

    /** The complete list; searches are run against it. */
    private val allStreams: ArrayList<StreamDataModel> = ArrayList(streams)

    val items: ArrayList<StreamDataModel>
        get() = streams

    override fun getItemCount(): Int = streams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stream_adapter_layout, parent, false)
        return StreamViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
        val model = streams[position]
        val name = model.name.orEmpty()
        holder.titleView?.text = if (model.num > 0) "${model.num}. $name" else name
        holder.logoView?.text = if (name.isNotEmpty()) name.substring(0, 1) else ""
        val icon = model.streamIcon
        if (icon.isNullOrEmpty()) {
            holder.logoView?.visibility = View.VISIBLE
            holder.imageView?.setImageDrawable(null)
        } else {
            holder.logoView?.visibility = View.GONE
            StorageUtils.loadImage(context, icon, holder.imageView, DrawableLoader.getDrawable(context, R.drawable.no_poster))
        }
        holder.indicatorView?.visibility =
            if (category?.categoryId == "-3" || presenter.streamDatabase.isFavourite(model)) View.VISIBLE else View.GONE
        holder.itemView.isSelected = model.num == selectedNum
        holder.itemView.setOnClickListener(StreamItemClickListener(this, model))
        holder.itemView.setOnLongClickListener(StreamItemLongClickListener(holder, model))
    }

    /** Shows [newItems], dispatching only the changed rows. */
    fun updateItems(newItems: ArrayList<StreamDataModel>) {
        val diffResult = DiffUtil.calculateDiff(StreamDiffCallback(newItems, streams))
        streams.clear()
        streams.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter = StreamFilter()

    /** Matches the query against the channel name (ignoring case) and number. */
    inner class StreamFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty().lowercase(Locale.ROOT)
            val result = if (query.isEmpty()) {
                ArrayList(allStreams)
            } else {
                allStreams.filterTo(ArrayList()) {
                    it.name.orEmpty().lowercase(Locale.ROOT).contains(query) || it.num.toString().contains(query)
                }
            }
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            val list = results?.values as? ArrayList<StreamDataModel> ?: ArrayList()
            updateItems(list)
        }
    }

    class StreamViewHolder(view: View, @JvmField val adapter: StreamAdapter) : RecyclerView.ViewHolder(view) {
        val titleView: TextView? = view.findViewById(R.id.tvTitle)
        val logoView: TextView? = view.findViewById(R.id.tvLogo)
        val imageView: ImageView? = view.findViewById(R.id.iv_image)

        /** The favourite mark of the row. */
        @JvmField
        val indicatorView: View? = view.findViewById(R.id.iv_heart)
    }
}
