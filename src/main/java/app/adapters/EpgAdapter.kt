/*
 * Lists EPG programmes for one stream, with a title, an optional description and a start-end time
 * in each row. Title and description arrive Base64 encoded and are decoded as UTF-8 at bind time.
 * Each row sends clicks to EpgClickListener and long clicks to EpgLongClickListener, and both
 * receive this adapter and the item.
 */
package app.adapters

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DateUtils
import com.player.devplayer.activities.CatchUpActivity
import com.player.devplayer.models.EpgListing
import com.fenbetix.R
import java.nio.charset.StandardCharsets
import playlist.StreamOptionsHelper

class EpgAdapter(
    val context: Context,
    val streamId: String,
    val programs: ArrayList<EpgListing>,
    val formatter: StreamOptionsHelper,
    listener: CatchUpActivity.ProgramClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: OnProgramClickListener


    init {
        // The CatchUpActivity.ProgramClickCallback argument is stored as an
        // OnProgramClickListener, so that type has to implement this interface for the assignment
        // to compile.
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return programs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.catch_up_adapter_layout, parent, false)
        return EpgViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = holder as EpgViewHolder
        val item = programs[position]

        // A null or empty title gives empty text. Input that Base64.decode rejects throws
        // IllegalArgumentException, which is printed and also gives empty text.
        b.title?.text = item.title?.takeIf { it.isNotEmpty() }?.let {
            try {
                String(Base64.decode(it, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""

        b.description?.apply {
            val desc = item.description
            // The view is shown only for a non-empty description and set to GONE otherwise. A
            // description that fails to decode still shows the view, with empty text.
            if (!desc.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = try {
                    String(Base64.decode(desc, Base64.DEFAULT), StandardCharsets.UTF_8)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                visibility = View.GONE
                text = ""
            }
        }

        val start = item.start
        val end = item.end

        // The time line appears only when both start and end are present, as the two formatted
        // times joined by a hyphen; if either is missing, the view is hidden.
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val s = DateUtils.parseTime(start)
            val e = DateUtils.parseTime(end)
            b.time?.visibility = View.VISIBLE
            b.time?.text = "${DateUtils.formatTime(s)}-${DateUtils.formatTime(e)}"
        } else {
            b.time?.visibility = View.GONE
        }

        val clickAction = EpgClickListener(this, item)
        b.itemView.apply {
            setOnClickListener(clickAction)
            setOnLongClickListener(EpgLongClickListener(this@EpgAdapter, item))
        }
    }

    /**
     * Any of these views missing from the layout stays null, and the safe calls in
     * onBindViewHolder skip it.
     */
    inner class EpgViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.tvTitle)
        val time: TextView? = view.findViewById(R.id.tvTime)
        val description: TextView? = view.findViewById(R.id.tvDescription)
    }

    interface OnProgramClickListener {
        fun onProgramClick(program: EpgListing)
    }
}
