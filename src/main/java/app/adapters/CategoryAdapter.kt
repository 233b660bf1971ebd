/*
 * Shows category rows in a RecyclerView and narrows them by a text query. The constructor sorts
 * the caller's list by a cached sort setting and keeps a sorted copy as the filter source. Binding
 * reads only the live list. CategoryFilter builds a new list on the Filter's worker thread, and
 * publishResults then dispatches a DiffUtil result and replaces the live list's contents. Each row
 * gets a CategoryFocusClickListener, and while selectedCategory is set, the row with the same id
 * gets a highlight background.
 */
package app.adapters

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.CategoryDiffCallback
import app.helpers.CacheManager
import app.parental.getSortOrder
import app.extensions.ViewUtils
import androidx.viewbinding.ViewBindings
import com.player.devplayer.models.CategoryModel
import com.fenbetix.R
import ui.binding.HeaderBinding

/**
 * categories is the caller's list and is changed in place, first by sorting and later by
 * filtering. allCategories keeps its own sorted copy as the filter source.
 */
class CategoryAdapter(
    val categories: ArrayList<CategoryModel>,
    val context: Context,
    type: String,
    var selectedCategory: CategoryModel?,
    val listener: OnCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This is a constant false, so onBindViewHolder always hides titleText and never shows the
     * position.
     */
    val showCount = false
    val allCategories = ArrayList<CategoryModel>()

    init {
        // getSortOrder maps the string cached under type. A result of "2" or "3" picks one of two
        // comparators, and any other value leaves the caller's order.
        when (getSortOrder(CacheManager.getCachedString(type))) {
            "2" -> categories.sortWith(CategoryNameComparator())
            "3" -> categories.sortWith(CategoryNameReverseComparator())
        }
        // Copied after sorting, so filtered results keep the chosen order.
        allCategories.addAll(categories)
    }


    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_categories_list, viewGroup, false)
        // Bind the child views by hand; the id of the first missing one is reported
        var missingId = R.id.itemParent
        val itemParent = ViewBindings.findChildViewById(view, R.id.itemParent) as ConstraintLayout?
        if (itemParent != null) {
            missingId = R.id.tvCount
            val tvCount = ViewBindings.findChildViewById(view, R.id.tvCount) as TextView?
            if (tvCount != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?
                if (tvTitle != null) {
                    // The inflated root must be a LinearLayout; any other root type fails this
                    // cast with ClassCastException.
                    val binding = HeaderBinding(view as LinearLayout, itemParent, tvCount, tvTitle)
                    return CategoryViewHolder(binding)
                }
            }
        }
        // For example, if itemParent and tvCount are found but tvTitle is not, missingId is
        // R.id.tvTitle and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val b = holder as CategoryViewHolder
        val item = categories[position]
        val binding = b.binding

        if (showCount) {
            binding.titleText.text = item.position.toString()
            ViewUtils.setVisible(binding.titleText, true)
        } else {
            ViewUtils.hide(binding.titleText, true)
        }

        binding.subtitleText.apply {
            text = item.categoryName ?: ""
            isSelected = true
        }

        binding.root.setOnClickListener(
            CategoryFocusClickListener(binding, this, item)
        )

        // When selectedCategory is null, no background is set here, so the row keeps whatever
        // background it already had.
        selectedCategory?.let { selected ->
            val id = item.categoryId
            // Ids are compared case-sensitively, and a null or empty id never matches. Such rows
            // get shape_blank_focus whenever a selection exists.
            if (!id.isNullOrEmpty() && id.equals(selected.categoryId, ignoreCase = false)) {
                binding.container.background =
                    ContextCompat.getDrawable(context, R.drawable.channel_item_bg)
            } else {
                binding.container.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_blank_focus)
            }
        }
    }

    inner class CategoryViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter = CategoryFilter()

    interface OnCategoryClickListener {
        fun onCategoryClick(category: CategoryModel)
    }


    inner class CategoryFilter : Filter() {
        /**
         * Reads only allCategories, never categories, so it does not touch the list that binding
         * reads while it runs.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val query = charSequence.toString()
            val filtered: ArrayList<CategoryModel> =
                if (query.isEmpty()) {
                    // An empty query returns allCategories itself, not a copy; publishResults then
                    // copies its items into categories.
                    allCategories
                } else {
                    ArrayList<CategoryModel>().apply {
                        if (allCategories.isNotEmpty()) {
                            for (model in allCategories) {
                                val name = model.categoryName ?: ""
                                val name2 = model.categoryName ?: ""
                                // A row matches if its lowercased name contains the lowercased
                                // query, or if its name contains the query exactly as typed. For
                                // example, query "new" matches "News" through the first test. A
                                // null name counts as empty and matches no non-empty query.
                                if (name.lowercase().contains(
                                        query.lowercase(),
                                        ignoreCase = false
                                    )
                                    || name2.contains(
                                        charSequence, ignoreCase = false
                                    )
                                ) {
                                    add(model)
                                }
                            }
                        }
                    }
                }
            return FilterResults().apply { values = filtered }
        }

        override fun publishResults(
            sequence: CharSequence?, results: FilterResults
        ) {
            try {
                @Suppress("UNCHECKED_CAST")
                val newList = results.values as ArrayList<CategoryModel>
                val filtered = if (newList.isEmpty()) ArrayList() else newList
                // The diff is computed against categories while it still holds the old rows and is
                // dispatched to this adapter. Only after that are the contents of categories
                // replaced with the filtered items.
                val diffResult =
                    DiffUtil.calculateDiff(CategoryDiffCallback(filtered, categories))
                diffResult.dispatchUpdatesTo(this@CategoryAdapter)
                categories.clear()
                categories.addAll(filtered)
            } catch (e: Exception) {
                // Any exception, such as a failed cast of results.values, is printed and
                // swallowed, and no further change is made.
                e.printStackTrace()
            }
        }
    }
}
