/*
 * Lists channel items as tappable rows, each showing the item's group and icon, and reports a tap
 * as the item's name to a string listener. The listener given to the constructor is stored as an
 * OnStringResultListener. One click listener is shared by the row's outer layout and its card.
 */
package app.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.epg.ChannelItem
import app.listeners.AboutTypeListener
import com.fenbetix.R
import java.util.ArrayList
import listener.OnStringResultListener

class ProfileAdapter(
    private val context: Context,
    private val channelsList: ArrayList<ChannelItem>,
    aboutListener: AboutTypeListener
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    @JvmField
    val eventListener: OnStringResultListener = aboutListener

    inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is required: !! throws when the inflated layout lacks the id.
         */
        val title: TextView = view.findViewById(R.id.text)!!
        val outerLayout: RelativeLayout = view.findViewById(R.id.rlOuter)!!
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val cardOuter: CardView = view.findViewById(R.id.cardOuter)!!
    }

    override fun getItemCount(): Int {
        return channelsList.size
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = channelsList[position]

        holder.title.text = item.group

        // Set icon safely
        item.icon?.let { icon: Drawable ->
            holder.icon.setImageDrawable(icon)
        }

        // Click listeners
        val clickListener = View.OnClickListener {
            // The tap reports the item's name, not the group shown as the title; a null name is
            // sent as an empty string.
            eventListener.onResult(item.name.orEmpty())
        }

        holder.outerLayout.setOnClickListener(clickListener)
        holder.cardOuter.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.profile_fragment_adapter, parent, false)
        return ProfileViewHolder(view)
    }
}
