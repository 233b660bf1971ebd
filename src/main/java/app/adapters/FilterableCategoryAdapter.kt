/*
 * Lists categories by name with their position number, and narrows them by a case-insensitive name
 * search. submitCategories sorts the incoming list by the stored order, shows it and copies it
 * into items, which is the unfiltered source every search reads. A search before any
 * submitCategories call therefore finds nothing. Filter results replace the displayed list through
 * submitList and leave items untouched, so clearing the query brings every category back. Row
 * clicks go to CategoryClickListener with this adapter and the row's model.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.CategoryDiffCallback
import app.helpers.CacheManager
import app.parental.getSortOrder
import androidx.viewbinding.ViewBindings
import com.player.devplayer.models.CategoryModel
import com.fenbetix.R
import ui.binding.TextPairBinding
import java.util.Locale

class FilterableCategoryAdapter(
    val type: String,
    val callback: OnCategoryItemListener
) : ListAdapter<CategoryModel, FilterableCategoryAdapter.CountCategoryHolder>(CategoryDiffCallback.ItemCallback()),
    Filterable {

    /**
     * The full unfiltered list behind the filter; the displayed list is whatever was last
     * submitted.
     */
    val items = ArrayList<CategoryModel>()

    interface OnCategoryItemListener {
        fun onItemClicked(interfaceCategory: CategoryModel)
    }

    override fun onBindViewHolder(holder: CountCategoryHolder, position: Int) {
        getItem(position).let { data ->
            holder.binding.firstText.text = data.categoryName

            holder.binding.secondText.apply {
                visibility = View.VISIBLE
                text = data.position.toString()
            }

            holder.binding.root.setOnClickListener(CategoryClickListener(this, data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountCategoryHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_fragment_adapter, parent, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.cardOuter
        // The checks run in layout order, and missingId moves forward only once a view is found,
        // so the exception names the first absent view; with cardOuter and icon present but
        // iv_arrow absent, it names iv_arrow.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardOuter) != null) {
            missingId = R.id.icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                missingId = R.id.iv_arrow
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrow) != null) {
                    // The root itself must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    val layout = view as RelativeLayout
                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    if (firstText != null) {
                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_count)
                        if (secondText != null) {
                            return CountCategoryHolder(TextPairBinding(layout, firstText, secondText))
                        }
                        missingId = R.id.tv_count
                    } else {
                        missingId = R.id.text
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class CategoryFilter : Filter() {
        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            val key = constraint.toString()
            val results = Filter.FilterResults()
            val values: ArrayList<CategoryModel> =
                if (key.isBlank()) {
                    // A blank query returns a copy of the whole unfiltered list.
                    ArrayList<CategoryModel>(items)
                } else {
                    if (items.isNotEmpty()) {
                        // Both the name and the query are lowercased with the default locale
                        // before matching, so "Sport" matches "Sports"; a null name counts as
                        // empty.
                        items.filterTo(ArrayList<CategoryModel>()) { item ->
                            item.categoryName.orEmpty().lowercase(Locale.getDefault())
                                .contains(key.lowercase(Locale.getDefault()), ignoreCase = false)
                        }
                    } else
                        ArrayList<CategoryModel>()
                }
            results.values = values
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            try {
                // The results are cast back to the list type built above; any exception here is
                // printed, and the displayed list stays as it was.
                val list = results.values as ArrayList<CategoryModel>
                submitList(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A new filter object is created on every call.
     */
    override fun getFilter(): Filter {
        return CategoryFilter()
    }

    fun submitCategories(list: ArrayList<CategoryModel>) {
        val sortKey = CacheManager.resolveCategoryKey(type)
        val sortOrder = getSortOrder(sortKey)

        // Order "2" sorts with CategorySortComparator and "3" with CategoryReverseSortComparator;
        // any other value keeps the list as given.
        when (sortOrder) {
            "2" -> {
                list.sortWith(CategorySortComparator())
            }
            "3" -> {
                list.sortWith(CategoryReverseSortComparator())
            }
        }

        // Sorting happens in place on the caller's list, which is then both submitted and copied
        // into items.
        this.submitList(list)
        this.items.clear(); this.items.addAll(list)
    }

    class CountCategoryHolder(val binding: TextPairBinding) :
        RecyclerView.ViewHolder(binding.root)
}
