/*
 * Lists categories for parental control, showing each name with a lock or unlock icon according to
 * its selected flag. The constructor takes a StreamCatFragment but stores it as a
 * ParentalCategoryListener, so that fragment type must implement the interface. Tapping a row goes
 * to CategoryLockToggleListener with this adapter, the category and the holder, which it can use
 * to refresh the row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.multiuser.ui.StreamCatFragment
import com.player.devplayer.models.CategoryModel
import com.fenbetix.R

class ParentalCategoryAdapter(
    val categories: ArrayList<CategoryModel>,
    val context: Context,
    listener: StreamCatFragment
) : RecyclerView.Adapter<ParentalCategoryAdapter.ParentalCategoryHolder>() {

    val listener: ParentalCategoryListener = listener

    /**
     * Callbacks for toggling a category, for an entered PIN string that may be null, and for
     * cancelling.
     */
    interface ParentalCategoryListener {
        fun onCategoryToggled(category: CategoryModel)
        fun onPinEntered(pin: String?)
        fun onCancel()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ParentalCategoryHolder, position: Int) {
        val category = categories[position]

        // The views are looked up as nullable, so a layout without tvTitle or ivLock skips that
        // part of the bind, and a null name shows as empty text.
        holder.titleView?.text = category.categoryName ?: ""

        holder.lockIcon?.let { icon ->
            val drawable = if (category.selected) {
                // Locked — show lock icon
                ContextCompat.getDrawable(context, R.drawable.ic_password)
            } else {
                // Unlocked — show unlock icon
                ContextCompat.getDrawable(context, R.drawable.ic_unlock)
            }
            icon.setImageDrawable(drawable)
        }

        holder.itemView.setOnClickListener(CategoryLockToggleListener(this, category, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentalCategoryHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.parental_category_adapter, parent, false)
        return ParentalCategoryHolder(view)
    }

    class ParentalCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView? = itemView.findViewById(R.id.tvTitle)
        val lockIcon: ImageView? = itemView.findViewById(R.id.ivLock)

        init {
            val layout: RelativeLayout? = itemView.findViewById(R.id.rlOuter)
        }
    }
}
