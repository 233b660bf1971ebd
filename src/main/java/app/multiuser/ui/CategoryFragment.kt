/*
 * Shows a searchable list of stream categories for one content type, "movie" unless saved state or
 * the fragment arguments name another. setupViews sets the titles, layout manager,
 * swipe-to-refresh and adapter. loadCategories observes the view model's categories and asks it to
 * load them. Each emission replaces the categories list, and updateList hands it to the adapter.
 * Typed text is filtered after a delay, and clearing the field resets the filter. Item and search
 * clicks open StreamFragmentActivity, while the sort icon opens a dialog that reports back through
 * CategoryRefreshCallback.
 */
package app.multiuser.ui

import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FilterableCategoryAdapter
import app.helpers.CacheManager
import app.helpers.DialogUtils
import app.helpers.StorageUtils
import com.player.devplayer.activities.StreamFragmentActivity
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import ui.binding.FragmentCatBinding
import app.extensions.ViewUtils

class CategoryFragment : CategoryFragmentBase<FragmentCatBinding>(FragmentCatBinding::inflate),
        View.OnClickListener,
        FilterableCategoryAdapter.OnCategoryItemListener {

    /**
     * Created in setupViews; until then every call made through ?. on it does nothing.
     */
    var categoryAdapter: FilterableCategoryAdapter? = null

    /**
     * The handler and runnable of the pending search are kept so the next keystroke can cancel it
     * before posting a new one.
     */
    var searchHandler: Handler? = null
    var searchRunnable: Runnable? = null

    /**
     * Holds the latest list from the view model and is replaced whole on each emission;
     * CategoryRefreshCallback also reads it when it resubmits.
     */
    var categories = ArrayList<CategoryModel>()
    /**
     * Sent to the view model, the adapter, opened items and the sort key; CategoryRefreshCallback
     * maps "movie", "live" and "series" to their caches.
     */
    var type = "movie"  // Default to movie type
    /**
     * These defaults are replaced by string resources in setupViews and are passed to the view
     * model as the labels of its special categories.
     */
    var recentWatchTitle = "Recent Watch"
    var favoritesTitle = "FAVORITES"
    var allTitle = "all"
    var uncategorizedTitle = "UnCategories"

    val viewModel: StreamCatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore type from savedInstanceState, or from arguments on first creation
        type = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_TYPE) ?: "movie"
        } else {
            arguments?.getString(KEY_TYPE) ?: "movie"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rlAds?.visibility = View.GONE
        binding.rlAds2?.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so a recreated fragment keeps its type.
        outState.putString(KEY_TYPE, type)
    }

    override fun onItemClicked(model: CategoryModel) {
        // Sets the type on the clicked model itself, so the opened activity knows which kind of
        // stream it belongs to.
        model.categoryType = type
        val bundle = Bundle()
        bundle.putParcelable("model", model)
        val nextIntent = Intent(context, StreamFragmentActivity::class.java)
        nextIntent.putExtra("model", model)
        nextIntent.putExtras(bundle)
        startActivity(nextIntent)
    }

    override fun setupListeners() {
        binding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancels the pending search so only the last edit within the delay runs, and an
                // emptied field runs none.
                searchRunnable?.let { searchHandler?.removeCallbacks(it) }
                // The cancel above runs first, so emptying the field also drops any search still
                // waiting; nothing is scheduled before categories have loaded.
                if (charSequence.isNullOrEmpty() || categories.isEmpty()) return
                val newText = charSequence.toString()
                searchHandler = Handler(Looper.getMainLooper())
                searchRunnable = Runnable { filterCategories(newText) }
                // With typing of "ab" and then "abc" inside 2000 ms, the first runnable is removed
                // and only "abc" is filtered.
                searchHandler?.postDelayed(searchRunnable!!, 2000)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Resets at once instead of waiting for the delay, because the first watcher schedules
            // nothing for an empty field.
            override fun afterTextChanged(editable: Editable?) {
                // Reset list if search is cleared
                if (editable != null && editable.isBlank()) filterCategories("")
            }
        })

        // Set onClickListener for clear icon
        binding.ivCancelSearch.setOnClickListener(ClearSearchClickListener(binding, this))
    }

    override fun loadCategories() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.includeNoDataLayout.noDataLayout.visibility = View.GONE

        // Set the observer before loading categories
        viewModel.categories.removeObservers(viewLifecycleOwner)
        viewModel.categories.observe(viewLifecycleOwner) { list ->
            binding.includeProgressBar.progressLayout.visibility = View.GONE
            // A null emission becomes an empty list, and updateList then shows the no-data layout.
            categories = list ?: ArrayList()
            updateList() // Update the list when the data is received
        }
        // Show loading state
        binding.includeProgressBar.progressLayout.visibility = View.VISIBLE
        // Initiate the loading of categories
        viewModel.loadCategories(
            type = type,
            unCategoryText = uncategorizedTitle,
            recentWatchText = recentWatchTitle,
            favouriteText = favoritesTitle,
            allText = allTitle
        )
    }

    override fun setupViews() {
        // Setup RecyclerView layout manager
        setupLayoutManager()
        binding.recyclerView.setHasFixedSize(true)

        // Load the no-data placeholder
        StorageUtils.loadPlaceholder(context, binding.includeNoDataLayout.gifImage)
        ViewUtils.setVisible(binding.searchAppbar, true)

        // Set titles
        recentWatchTitle = getString(R.string.recent_watch)
        favoritesTitle = getString(R.string.favorites)
        allTitle = getString(R.string.all)
        uncategorizedTitle = getString(R.string.uncategories)

        // Initialize category list
        categories = ArrayList()
        val colors = intArrayOf(R.color.colorAccent)
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(*colors)
            setProgressBackgroundColorSchemeResource(R.color.colorWhite)
            // A swipe reloads the categories.
            setOnRefreshListener {
                // The swipe spinner is cleared at once; loadCategories shows the progress layout
                // while loading runs.
                isRefreshing = false
                loadCategories()
            }
        }

        // Initialize the adapter here and set it to the RecyclerView
        categoryAdapter = FilterableCategoryAdapter(type, this)
        categoryAdapter?.apply {
            // Show the progress layout while the adapter has no items
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    binding.includeProgressBar.progressLayout.visibility =
                        if (categoryAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                }
            })
        }
        binding.recyclerView.adapter = categoryAdapter  // Ensure the adapter is set here
    }

    fun updateList() {
        // Returns when the fragment is not attached to a context, leaving the views untouched.
        if (context == null) return
        if (categories.isNotEmpty()) {
            binding.includeNoDataLayout.noDataLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.includeNoDataLayout.noDataLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        // The adapter receives this same list instance, not a copy made here.
        categoryAdapter?.submitCategories(categories)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.ivSearch -> {
                val searchBundle = Bundle()
                searchBundle.putString(KEY_TYPE, type)
                // The search request is carried both as the intent action and as a boolean extra
                // next to the type.
                searchBundle.putBoolean(ACTION_SEARCH, true)
                val searchIntent = Intent(context, StreamFragmentActivity::class.java)
                searchIntent.action = ACTION_SEARCH
                searchIntent.putExtra(KEY_TYPE, type)
                searchIntent.putExtras(searchBundle)
                startActivity(searchIntent)
            }
            R.id.ivSort ->
                context?.let {
                    // The cast needs the fragment's context to be a ContextWrapper, such as the
                    // host activity; any other context throws ClassCastException.
                    DialogUtils.showSortDialog(it as ContextWrapper, type, CategoryRefreshCallback(this))
                }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the manager so the grid or linear choice follows the new configuration.
        setupLayoutManager()
    }

    // This method filters the categories based on the search query
    fun filterCategories(query: String) {
        // An empty query is used by the clear-field watcher to bring back the full list.
        categoryAdapter?.filter?.filter(query)
    }

    fun setupLayoutManager() {
        // Default layout manager is linear
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        context?.let {
            // Switch to grid layout for tablets or TV
            if (CacheManager.isTablet(it) || CacheManager.isTv(it)) {
                val gridLayoutManager = GridLayoutManager(it, GRID_SPAN_COUNT)
                binding.recyclerView.layoutManager = gridLayoutManager
            } else {
                val linearLayoutManager = LinearLayoutManager(it)
                binding.recyclerView.layoutManager = linearLayoutManager
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE_INDEX = 0
        /**
         * The same key is used for fragment arguments, saved state and the search intent extras.
         */
        private const val KEY_TYPE = "type"
        private const val ACTION_SEARCH = "action_search"
        private const val GRID_SPAN_COUNT = 2
    }
}
