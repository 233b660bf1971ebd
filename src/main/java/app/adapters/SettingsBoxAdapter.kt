/*
 * Shows settings entries as boxes. Each box has a title from the item's string resource id and an
 * icon from its drawable resource id. Clicks go to StaticItemClickListener with the item, and
 * focus changes go to a FocusScaleListener built with the row view and a factor of 1.05.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.FocusScaleListener
import app.listeners.SettingsItemClickListener
import app.menu.MenuItemId
import com.player.devplayer.models.StaticItemModel
import com.fenbetix.R

class SettingsBoxAdapter(
    val context: Context,
    val items: ArrayList<StaticItemModel>,
    listener: SettingsItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The SettingsItemClickListener argument is stored as an OnSettingClickListener, so that type
     * has to implement this interface for the code to compile.
     */
    val listener: OnSettingClickListener = listener

    override fun getItemCount(): Int = items.size

    inner class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.text)
        /**
         * The icon is required and throws NullPointerException at holder creation if missing,
         * while a missing title view is just skipped at bind time.
         */
        val icon: ImageView = view.findViewById(R.id.icon)!!
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.setting_box_layout, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val b = holder as SettingsViewHolder
        val item = items[position]

        b.title?.text = context.getString(item.title)
        b.icon.setImageDrawable(ContextCompat.getDrawable(context, item.icon))

        b.itemView.apply {
            setOnClickListener(StaticItemClickListener(this@SettingsBoxAdapter, item))
            onFocusChangeListener = FocusScaleListener(this, 1.05f, null)
        }
    }

    interface OnSettingClickListener {
        fun onSettingClick(item: MenuItemId)
    }
}
