/*
 * Lists player option rows from StaticItemModel entries, each with a string resource title and an
 * icon drawable. A tap on a row passes that row's MenuItemId to the OptionSelectedListener. Every
 * row uses one layout whatever the view type, and onBindViewHolder casts the holder back to
 * OptionViewHolder.
 */
package app.stream.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuItemId
import com.player.devplayer.models.StaticItemModel
import com.fenbetix.R
import app.drawable.DrawableLoader
import app.extensions.ViewClickBinder

class PlayerOptionAdapter(val context: Context,
                          val items: ArrayList<StaticItemModel>,
                          listener: OptionSelectedListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The player's option handler; it receives the MenuItemId of the chosen row.
     */
    val listener: OptionSelectedListener = listener

    /**
     * The player implements this to act on the chosen option.
     */
    interface OptionSelectedListener {
        fun onOptionSelected(item: MenuItemId)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as OptionViewHolder

        val item = items[position]

        // item.title is a string resource id, and getString throws if it does not exist.
        vh.titleView?.text = context.getString(item.title)

        // The icon is set only when the layout has ivIcon; the null check lets iconView, a val, be
        // used directly.
        if (vh.iconView != null) {
            val icon = item.icon
            vh.iconView.setImageDrawable(DrawableLoader.getDrawable(context, icon))
        }

        // The click reports item.itemId, a MenuItemId, rather than the row position or the
        // StaticItemModel itself.
        ViewClickBinder.setOnSafeClickListener(vh.itemView) { listener.onOptionSelected(item.itemId) }
    }

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView? = itemView.findViewById(R.id.tvTitle)
        val iconView: ImageView? = itemView.findViewById(R.id.ivIcon)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
        return OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.player_option_adapter, viewGroup, false))
    }
}
