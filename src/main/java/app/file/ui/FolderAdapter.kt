/*
 * Keeps two copies of the caller's folder list: allFolders, the full sorted set, and shown, what
 * the RecyclerView displays. Sorting happens once in init, the Filter rebuilds shown from
 * allFolders on each query, and binding reads only shown, so positions always refer to the
 * filtered list. The list or grid style is read from preferences once at construction, so a
 * changed setting needs a new adapter.
 */
package app.file.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.PlayerPrefs
import com.fenbetix.R
import com.player.ndplayer.models.FolderModel
import java.util.Locale

/**
 * Media folders of one type ("type_video" or "type_audio"): name, file count and path, as a list
 * or a grid (PlayerPrefs "folderviewtype" 0 or 1), sorted by PlayerPrefs "foldersort" (1 name
 * ascending, 2 name descending, otherwise as found). A tap opens the folder, a long press shows
 * its details.
 */
class FolderAdapter(
    @JvmField val context: Context,
    folders: ArrayList<FolderModel>,
    val type: String
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    /** Every folder; the search filter narrows [shown] from it. */
    private val allFolders: ArrayList<FolderModel> = ArrayList(folders)
    /**
     * A separate copy, so clearing it during filtering never touches allFolders or the caller's
     * list.
     */
    private val shown: ArrayList<FolderModel> = ArrayList(folders)
    /**
     * Any nonzero value, not just 1, selects the grid layout; missing preferences mean the list
     * layout.
     */
    private val gridView = (PlayerPrefs.preferences?.getInt("folderviewtype", 0) ?: 0) != 0

    /**
     * Both lists get the same comparator so an empty query, which copies allFolders, keeps the
     * chosen order; any other value, such as 0 or 3, leaves the original order.
     */
    init {
        when (PlayerPrefs.preferences?.getInt("foldersort", 0) ?: 0) {
            1 -> {
                allFolders.sortWith(FolderNameAscComparator())
                shown.sortWith(FolderNameAscComparator())
            }
            2 -> {
                allFolders.sortWith(FolderNameDescComparator())
                shown.sortWith(FolderNameDescComparator())
            }
        }
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val layout = if (gridView) R.layout.item_detail_adapter_grid_view else R.layout.item_detail_adapter
        return FolderViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = shown[position]
        holder.nameView?.text = folder.folderName
        // The count is a number followed by fixed English text, e.g. 12 becomes "12 Media files".
        holder.countView?.text = folder.totalItem.toString() + " Media files"
        holder.pathView?.text = folder.folderPath
        holder.iconView?.setImageResource(R.drawable.placeholder)
        val clickHandler = FolderClickHandler(this, folder)
        holder.itemView.setOnClickListener { clickHandler(it) }
        holder.itemView.setOnLongClickListener(FolderInfoLongClickListener(this, folder))
    }

    /** Keeps the folders whose name contains the query, ignoring case; an empty query shows all. */
    inner class Filter : android.widget.Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Both the query and the names are lowercased with Locale.ROOT, so "Cam" matches
            // "Camera" and "My camera roll".
            val query = constraint?.toString().orEmpty().lowercase(Locale.ROOT)
            val result = if (query.isEmpty()) ArrayList(allFolders)
            else allFolders.filterTo(ArrayList()) { it.folderName.lowercase(Locale.ROOT).contains(query) }
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Results of an unexpected type fall back to an empty list, which empties the display.
            @Suppress("UNCHECKED_CAST")
            val list = results?.values as? ArrayList<FolderModel> ?: ArrayList()
            shown.clear()
            shown.addAll(list)
            notifyDataSetChanged()
        }
    }

    class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView? = view.findViewById(R.id.iv_video_image)
        val nameView: TextView? = view.findViewById(R.id.tv_name)
        val countView: TextView? = view.findViewById(R.id.tv_size)
        val pathView: TextView? = view.findViewById(R.id.tvDuration)
    }
}
