/*
 * Lists playlist categories by name. Each row has two click targets, the title and the surrounding
 * layout, and each gets its own listener built from this adapter and the category. The constructor
 * parameter is an AddToPlaylistCallback stored as OnPlaylistCategoryListener, so that callback
 * type must implement the interface, and it may be null.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.player.devplayer.models.CategoryModel
import com.fenbetix.R
import playlist.AddToPlaylistCallback

class PlaylistCategoryAdapter(
    val context: Context,
    val playlistcat: ArrayList<CategoryModel>,
    listener: AddToPlaylistCallback?
) : RecyclerView.Adapter<PlaylistCategoryAdapter.PlaylistCategoryHolder>() {

    val listener: OnPlaylistCategoryListener? = listener

    // Listener interface for category clicks
    interface OnPlaylistCategoryListener {
        fun onCategoryClick(category: CategoryModel)
    }

    override fun getItemCount(): Int = playlistcat.size

    override fun onBindViewHolder(holder: PlaylistCategoryHolder, position: Int) {
        val category = playlistcat[position]
        val playlistName = playlistcat[position].categoryName

        holder.titleView.text = playlistName
        holder.titleView.setOnClickListener(CategoryItemClickListener(this, category))

        holder.outerLayout.setOnClickListener(DispatchClickListener(0, this, category))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistCategoryHolder {
        // Inflating with a null parent drops the root's layout_width and layout_height attributes,
        // so the RecyclerView supplies default layout params when the row is added.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.playlist_custom_view, null)
        return PlaylistCategoryHolder(view)
    }

    class PlaylistCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)!!
        val outerLayout: LinearLayout = itemView.findViewById(R.id.ll_outer)!!
    }
}
