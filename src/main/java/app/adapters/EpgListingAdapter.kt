/*
 * Renders EPG listings as rows of title, time range and description, and cuts long descriptions
 * down behind an expand link. External listings format their start and stop timestamps directly,
 * while the others parse their start and end strings first. Text from non-external listings passes
 * through CacheManager.cleanText before display, and external text is shown as it is. Expanding
 * and collapsing are handled by ExpandTextSpan, which receives this adapter and the holder.
 */
package app.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CacheManager
import app.helpers.DateUtils
import app.text.TextLinks
import com.player.devplayer.models.EpgListing
import com.fenbetix.R

class EpgListingAdapter(
    val context: Context,
    val listings: ArrayList<EpgListing>
) : RecyclerView.Adapter<EpgListingAdapter.EpgListingHolder>() {

    val compact: Boolean = false

    override fun getItemCount(): Int = listings.size

    override fun onBindViewHolder(holder: EpgListingHolder, position: Int) {
        val listing = listings[position]

        val title = listing.title ?: ""
        val start = listing.start
        val end = listing.end

        // Without an external source or both start and end present, the time view gets an empty
        // string.
        val timeRange = if (listing.isExternalEpg) {
            "${DateUtils.formatExternalTime(listing.externalStartTimeStamp)}-${DateUtils.formatExternalTime(listing.externalStopTimeStamp)}"
        } else if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val startDate = DateUtils.parseTime(start)
            val endDate = DateUtils.parseTime(end)
            "${DateUtils.formatTime(startDate)}-${DateUtils.formatTime(endDate)}"
        } else {
            ""
        }

        // The title always gets a leading dash, so "News" becomes "-News".
        holder.titleView.text = "-${if (!listing.isExternalEpg) CacheManager.cleanText(title) else title}"

        // Compact mode shrinks both text views to 12sp and sets four pixels of padding on every
        // side.
        if (compact) {
            holder.titleView.textSize = 12f
            holder.timeView.textSize = 12f
            holder.outerLayout.setPadding(4, 4, 4, 4)
        }

        holder.timeView.text = timeRange

        val desc = if (listing.isExternalEpg) {
            listing.description ?: ""
        } else {
            CacheManager.cleanText(listing.description ?: "")
        }

        // Descriptions of up to 150 characters are shown whole; longer ones keep the first 150,
        // add "..." and a "view more" link.
        if (desc.length > 150) {
            holder.descriptionView.isFocusable = true
            val shortDescription = desc.substring(0, 150) + "..."
            val fullText = TextLinks.appendLink(shortDescription, "view more")
            val spannable = SpannableString(fullText)
            // The fixed offsets expect the link text to follow the dots directly: 150 kept
            // characters plus three dots put it at 153, and its nine characters end at 162.
            spannable.setSpan(ExpandTextSpan(desc, this, holder, spannable), 153, 162, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 153, 162, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.descriptionView.text = spannable
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            holder.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.descriptionView.text = desc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgListingHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.epg_dialog_adapter_layout, parent, false)
        return EpgListingHolder(view)
    }

    class EpgListingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)!!
        val timeView: TextView = itemView.findViewById(R.id.tvTime)!!
        val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)!!
        val outerLayout: RelativeLayout = itemView.findViewById(R.id.rlOuter)!!
    }
}
