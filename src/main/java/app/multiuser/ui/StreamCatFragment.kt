/*
 * Shows parental-control categories for one content type. loadStreams shows the progress view and
 * launches ParentalCategoryCoroutine on the view model's scope. observeCategories then answers
 * each categories value by hiding progress and showing either the list or the empty state.
 * Toggling a category or entering a PIN launches an add or delete action on the same scope.
 */
package app.multiuser.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import app.coroutines2.AddParentalControlCategoryAction
import app.coroutines2.DeleteParentalControlCategoryAction
import app.coroutines2.ParentalCategoryCoroutine
import kotlinx.coroutines.launch
import app.adapters.ParentalCategoryAdapter
import androidx.viewbinding.ViewBindings
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import ui.binding.EmptyStateBinding
import ui.binding.RecyclerLayoutBinding
import ui.binding.LayoutPairBinding

class StreamCatFragment : StreamCatFragmentBase<RecyclerLayoutBinding>(
    inflate@{ inflater, parent, attachToParent ->
        val view = inflater.inflate(R.layout.fragment_parental_category, parent, false)
        /**
         * The view is always inflated unattached and added by hand. A true flag with a null parent
         * throws on the !! below.
         */
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Bind the required child views; the first one missing is reported by its resource name
        var missingId = R.id.includeNoDataLayout
        val noDataView = ViewBindings.findChildViewById<View>(view, R.id.includeNoDataLayout)
        if (noDataView != null) {
            val includeNoDataLayout = EmptyStateBinding.bind(noDataView)
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.includeProgressBar)
            if (progressView != null) {
                // The progress include's root must be a RelativeLayout, which serves as both
                // fields of the pair binding.
                val progressLayout = progressView as RelativeLayout
                val includeProgressBar = LayoutPairBinding(progressLayout, progressLayout)
                val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    return@inflate RecyclerLayoutBinding(
                        view as RelativeLayout,
                        includeNoDataLayout,
                        includeProgressBar,
                        recyclerView
                    )
                }
                // Lookups run in order, so missingId names the first absent view; for example,
                // progress found but no recycler reports recyclerView.
                missingId = R.id.recyclerView
            } else {
                missingId = R.id.includeProgressBar
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
), ParentalCategoryAdapter.ParentalCategoryListener {

    // Scoped to this fragment, so it survives configuration changes but not removal of the
    // fragment.
    private val viewModel: StreamCatViewModel by viewModels()

    var categories: ArrayList<CategoryModel>? = null
    var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { type = it.getString("type") ?: "" }
    }

    override fun onCancel() {
        loaded = true
    }

    override fun observeCategories() {
        viewModel.categories.observe(viewLifecycleOwner) { result ->
            categories = result
            val binding = this.binding
            // The list is stored even when detached, but views are touched only while attached.
            if (context == null) return@observe

            binding.includeProgressBar.contentLayout.setVisibility(View.GONE)

            if (!result.isNullOrEmpty()) {
                binding.includeNoDataLayout.contentLayout.setVisibility(View.GONE)
                binding.recyclerView.setVisibility(View.VISIBLE)
                // The layout names no layout manager; without one the list shows no rows.
                if (binding.recyclerView.layoutManager == null) binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
                // A fresh adapter is built for every emitted list, passing this fragment as its
                // listener.
                binding.recyclerView.setAdapter(
                    ParentalCategoryAdapter(result, requireContext(), this)
                )
            } else {
                binding.includeNoDataLayout.contentLayout.setVisibility(View.VISIBLE)
                binding.recyclerView.setVisibility(View.GONE)
            }
        }
    }

    override fun loadStreams() {
        binding.includeNoDataLayout.contentLayout.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.GONE)
        binding.includeProgressBar.contentLayout.setVisibility(View.VISIBLE)
        // Progress stays visible until the observer receives a value; type is passed for both of
        // the coroutine's type arguments.
        viewModel.viewModelScope.launch { ParentalCategoryCoroutine(viewModel, type, type, false).run() }
    }

    override fun onCategoryToggled(category: CategoryModel) {
        viewModel.viewModelScope.launch { AddParentalControlCategoryAction(viewModel, category, false)() }
    }

    override fun onPinEntered(pin: String?) {
        // The adapter passes the id of the category being unlocked.
        viewModel.viewModelScope.launch { DeleteParentalControlCategoryAction(viewModel, pin.orEmpty())() }
    }

    override fun onRetry() {
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance; only onCancel sets it
         * here.
         */
        var loaded = false

        /**
         * Stores type under the key onCreate reads, so fragments made any other way start with an
         * empty type.
         */
        fun newInstance(type: String): StreamCatFragment {
            return StreamCatFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }
}
