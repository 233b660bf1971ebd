/*
 * Shows each ChannelItem as a row with its group name and a delete button, inflated from
 * delete_adapter_item. Each bind reads the item at the row's position from the shared items list,
 * so that list must not change without notifying the adapter. Every bind attaches a fresh click
 * listener built from this adapter and the item, plus a focus listener for the button.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.epg.ChannelItem
import app.helpers.ButtonFocusListener
import com.fenbetix.R
import listener.OnStreamSelectedListener

class DeleteItemAdapter(
    val context: Context,
    val items: ArrayList<ChannelItem>,
    val callback: OnStreamSelectedListener
) : RecyclerView.Adapter<DeleteItemAdapter.DeleteItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.delete_adapter_item, parent, false)
        return DeleteItemHolder(view)
    }

    override fun onBindViewHolder(holder: DeleteItemHolder, position: Int) {
        val item = items[position]

        holder.textView.text = item.group

        // The button is looked up as nullable, so both listeners are skipped when the layout has
        // no buttonDelete.
        holder.buttonDelete?.setOnClickListener(ItemClickListener(this, item))
        holder.buttonDelete?.setOnFocusChangeListener(
            ButtonFocusListener(
                holder.buttonDelete,
                context,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    class DeleteItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.textDelete)!!
        val buttonDelete: Button? = itemView.findViewById(R.id.buttonDelete)
    }
}
