/*
 * Lists season numbers in a dialog, labelling each row with the season string and the number. A
 * tapped row hands its season to a click listener that is given the adapter and that number. The
 * row matching selectedSeason is enlarged, coloured with the accent and given focus. The activity
 * serves as the context for strings and colours, and the dismiss listener is stored as a
 * SeasonDismissListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DialogDismissListener
import app.listeners.BaseBindingActivity
import androidx.core.content.ContextCompat
import com.fenbetix.R
import java.util.ArrayList

class SeasonDialogAdapter(
    private val seasonNumbers: ArrayList<Int>,
    private val selectedSeason: Int?,
    activity: BaseBindingActivity<*>,
    @JvmField val callback: SeasonSelectListener,
    dismissListener: DialogDismissListener
) : RecyclerView.Adapter<SeasonDialogAdapter.SeasonViewHolder>() {

    private val context: Context = activity
    @JvmField
    val dismissListener: SeasonDismissListener = dismissListener

    interface SeasonSelectListener {
        fun onSeasonSelected(season: Int)
    }

    interface SeasonDismissListener {
        fun onDismiss()
    }

    inner class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.tvTitle)
        val layout: LinearLayout? = itemView.findViewById(R.id.ll_outer)
    }

    override fun getItemCount(): Int = seasonNumbers.size

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val seasonNumber = seasonNumbers[position]

        val textView = holder.title
        // For season 2 the label is the season string, a space and 2.
        textView?.text = "${context.getString(R.string.sessons)} $seasonNumber"

        // The callback receives the season number, not the adapter position; the dialog is
        // closed after it.
        holder.itemView.setOnClickListener(DismissClickListener(this, seasonNumber))

        // A null selectedSeason highlights no row. Both branches set size and colour, since a
        // recycled holder may still carry the highlight from another season.
        if (selectedSeason != null && seasonNumber == selectedSeason) {
            // Highlight the selected season
            textView?.setTextSize(22f)
            holder.layout?.requestFocus()
            textView?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            // Default styling
            textView?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            textView?.setTextSize(16f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_seasoncat, parent, false)
        return SeasonViewHolder(view)
    }
}
