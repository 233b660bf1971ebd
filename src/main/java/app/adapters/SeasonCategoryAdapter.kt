/*
 * Shows categories as rows and highlights the one whose id matches selectedCategory, giving it
 * focus once. When a selected category with a type is passed in, the constructor sorts the
 * caller's categories list in place by the stored order for that type, so the caller sees the new
 * order too. Row clicks go to CategoryFocusSelectListener and title clicks to
 * CategorySelectClickListener, both given this adapter and the item.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CacheManager
import app.helpers.CategorySelectListener
import app.parental.getSortOrder
import androidx.viewbinding.ViewBindings
import com.player.devplayer.models.CategoryModel
import com.fenbetix.R
import ui.binding.RowBinding

class SeasonCategoryAdapter(
    val context: Context,
    listener: CategorySelectListener,
    @JvmField var selectedCategory: CategoryModel?,
    val categories: ArrayList<CategoryModel>
) : RecyclerView.Adapter<SeasonCategoryAdapter.SeasonCategoryHolder>() {

    @JvmField
    val listener: OnSeasonCategoryListener = listener

    /**
     * Starts true and is cleared by the first bind of the selected row, so focus is requested only
     * once for this adapter, not on every rebind or scroll.
     */
    @JvmField
    var focusPending = true

    init {
        selectedCategory?.let { cat ->
            val type = cat.categoryType
            // With no selected category or an empty type the list keeps its given order; "2" and
            // "3" pick CategoryOrderComparator or CategoryReverseOrderComparator, and other orders
            // leave it unchanged.
            if (!type.isNullOrEmpty()) {
                val order = getSortOrder(
                    CacheManager.resolveCategoryKey(selectedCategory?.categoryType ?: "")
                )
                when (order) {
                    "2" -> categories.sortWith(CategoryOrderComparator())
                    "3" -> categories.sortWith(CategoryReverseOrderComparator())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SeasonCategoryHolder, position: Int) {
        val item = categories[position]

        holder.binding.titleText.text = item.categoryName ?: ""
        holder.binding.titleText.isSelected = true

        val rowClickListener = CategoryFocusSelectListener(holder, this, item)
        holder.binding.contentLayout.setOnClickListener(rowClickListener)

        holder.binding.titleText.setOnClickListener(CategorySelectClickListener(this, item))

        val currentSelected = selectedCategory
        // When selectedCategory is null, this row's highlight is neither set nor cleared.
        if (currentSelected != null) {
            val categoryId = item.categoryId
            // Ids are compared exactly, case included, and items with a null or empty id never
            // match.
            if (!categoryId.isNullOrEmpty() && item.categoryId.equals(currentSelected.categoryId, ignoreCase = false)) {
                if (focusPending) {
                    holder.binding.contentLayout.requestFocus()
                    focusPending = false
                }
                holder.setHighlighted(true)
            } else {
                holder.setHighlighted(false)
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonCategoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_seasoncat, parent, false)
        val layout = view as LinearLayout
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        if (titleView == null) {
            val resourceName = view.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The same LinearLayout is passed as both root and content layout, so the row click
        // listener and the focus request act on the root view.
        return SeasonCategoryHolder(RowBinding(layout, layout, titleView))
    }

    inner class SeasonCategoryHolder(@JvmField val binding: RowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun setHighlighted(value: Boolean) {
            with(binding) {
                // Highlighted rows use 20sp accent-coloured text and the others use 18sp white.
                titleText.textSize = if (value) 20f else 18f
                titleText.setTextColor(
                    ContextCompat.getColor(
                        this@SeasonCategoryAdapter.context,
                        if (value) R.color.colorAccent else R.color.colorWhite
                    )
                )
            }
        }
    }

    interface OnSeasonCategoryListener {
        fun onCategorySelected(category: CategoryModel)
    }
}
