/*
 * Binds a list of title strings to rows inflated from the playlist row layout, writing each string
 * into the row's title view. The list is read at bind time, so a caller that changes it must
 * notify the adapter itself.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetix.R

/** The titles a person is known for, one row each. */
class KnownForAdapter(
    val context: Context,
    val titles: ArrayList<String>
) : RecyclerView.Adapter<KnownForAdapter.TitleViewHolder>() {

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder =
        TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_custom_view, parent, false))

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        // Surrounding whitespace is trimmed; a layout without tvTitle leaves the row blank rather
        // than failing.
        holder.titleView?.text = titles[position].trim()
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView? = view.findViewById(R.id.tvTitle)
    }
}
