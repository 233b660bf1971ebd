/*
 * Shows the streams of one stream type as a side list of categories plus a grid of stream items,
 * and loads both through StreamCatViewModel. When the type is "radio", setupViews builds a radio
 * category and loads streams at once; otherwise it requests categories, and the categories
 * observer picks a category, which starts a stream load. The streams observer keeps the full
 * result in allStreams and rebuilds the grid adapter. Search filters allStreams on the client
 * side: a blank query pushes the full list back through favouriteData or recentWatchData, whose
 * observers feed liveAdapter or streamAdapter. The "liveItemType" preference (default 1) decides
 * which adapter is used and helps set the column count.
 */
package app.multiuser.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryAdapter
import app.adapters.StreamAdapter
import app.helpers.CacheManager
import app.helpers.StorageUtils
import androidx.lifecycle.viewModelScope
import app.coroutines2.filterStreams
import kotlinx.coroutines.launch
import app.listeners.MovieActionClickListener
import app.listeners.MovieTrailerClickListener
import app.listeners.SeriesDetailClickListener
import app.listeners.SeriesTrailerLiveClickListener
import app.listeners.PlayOrCategoryClickListener
import app.stream.ui.StreamAdapter as StreamDisplayAdapter
import app.parental.AppPreferences
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import com.fenbetix.databinding.StreamLayoutBinding
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import app.extensions.ViewClickBinder
import app.extensions.ViewUtils
import playlist.StreamOptionsHelper

/**
 * The click listeners built in setupViews receive this fragment, so the public fields and methods
 * below are shared with them as well as with the observers.
 */
class StreamFragment :
    StreamFragmentBase<StreamLayoutBinding>(StreamLayoutBinding::inflate) {

    /**
     * Injected helper that is handed to both adapter kinds when setupAdapter builds them.
     */
    @Inject
    lateinit var popUpHelper: StreamOptionsHelper

    /**
     * The setter is renamed on the JVM because the generated setSelectedCategory(CategoryModel?)
     * would clash with the method of the same name below, which also loads streams.
     */
    @set:JvmName("assignSelectedCategory") var selectedCategory: CategoryModel? = null
    var categories:       ArrayList<CategoryModel>? = null
    var streamAdapter:    StreamAdapter?      = null
    var liveAdapter:      StreamDisplayAdapter? = null
    var categoryAdapter:  CategoryAdapter?   = null

    /**
     * Chosen once in onCreate; the code checks it against "radio" and "live", and any other value
     * takes the general path.
     */
    var streamType:       String = ""
        private set
    private var isLoaded          = false
    /**
     * True shows the side category panel and a cross icon on the menu button; false shows the
     * search field instead. Stored under "isStreamSmallView".
     */
    var isSmallView       = true
    /**
     * Recomputed in setupLiveViewToggle; false gives a one- or two-column list in setupGridLayout.
     */
    var isLiveGridMode    = true
    private var openSearchOnStart = false

    /**
     * The handler is created on the main looper at the first keystroke; searchRunnable holds the
     * one pending debounced search.
     */
    private var searchHandler:  Handler?  = null
    private var searchRunnable: Runnable? = null

    // ── String resources ──────────────────────────────────────────────────
    private val favoritesLabel: String by lazy { getString(R.string.favorites) }
    /**
     * These labels are lazy because getString needs an attached context; they are passed to
     * loadCategories.
     */
    private val uncategorizedLabel: String by lazy { getString(R.string.uncategories) }
    private val recentWatchLabel:  String by lazy { getString(R.string.recent_watch) }
    private val allLabel:          String by lazy { getString(R.string.all) }

    /**
     * Scoped to this fragment, so the category and stream LiveData survive view recreation.
     */
    private val viewModel: StreamCatViewModel by viewModels()

    // Complete list of loaded streams; search filters from it.
    var allStreams: ArrayList<StreamDataModel> = ArrayList()

    // ── Lifecycle ─────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            streamType = savedInstanceState.getString("type") ?: "movie"
        }
        // From Tiramisu on, the typed getParcelable overload is used; older versions fall back to
        // the deprecated untyped call.
        selectedCategory = if (CacheManager.isAtLeastTiramisu()) {
            arguments?.getParcelable("model", CategoryModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("model")
        }
        // Priority is the category's own type, then the "type" argument, then "movie". For
        // example, a passed category whose categoryType is null gives "movie", even when "type" is
        // "live".
        streamType = when {
            selectedCategory != null    -> selectedCategory?.categoryType ?: "movie"
            arguments?.getString("type") != null -> arguments?.getString("type") ?: "movie"
            else                        -> "movie"
        }
        openSearchOnStart = arguments?.getBoolean("action_search", false) ?: false
    }

    override fun onPause() {
        super.onPause()
        // The ad containers are nullable bindings and are hidden on every pause.
        binding.rlAds?.visibility  = View.GONE
        binding.rlAds2?.visibility = View.GONE
    }

    override fun setupData() {}

    override fun setupObservers() {
        // An empty or null category list hides the content and the progress bar, because no stream
        // load will follow.
        viewModel.categories.observe(viewLifecycleOwner) { cats ->
            categories = cats
            if (!cats.isNullOrEmpty()) {
                // The first category is used only when none came in the arguments;
                // setSelectedCategory then starts a stream load on each non-empty emission.
                if (selectedCategory == null) selectedCategory = cats[0]
                setSelectedCategory(selectedCategory)
            }
            setupCategoryList()
            showContent(!cats.isNullOrEmpty())
            if (cats.isNullOrEmpty()) ViewUtils.hide(binding.includeProgressBar.innerLayout, true)
        }

        viewModel.streams.observe(viewLifecycleOwner) { list ->
            // Capture the complete loaded list for client-side search
            if (list != null) allStreams = list
            ViewUtils.hide(binding.includeProgressBar.innerLayout, true)
            setupAdapter()
        }

        // applySearch writes the full list here for a blank query when the general adapter is
        // active.
        viewModel.recentWatchData.observe(viewLifecycleOwner) { list ->
            streamAdapter?.updateItems(list)
        }

        // applySearch writes the full list here for a blank query when the live adapter is active.
        viewModel.favouriteData.observe(viewLifecycleOwner) { list ->
            liveAdapter?.updateItems(list)
        }
    }

    override fun setupViews() {

        // Radio has no categories, so the menu, the category selector and the side panel are
        // hidden and a fixed title is shown.
        if (streamType == "radio") {
            binding.includeAppBar.menuButton.visibility      = View.GONE
            binding.includeAppBar.categoriesLayout.visibility = View.GONE
            binding.sideCategories.visibility                = View.GONE
            binding.includeAppBar.titleText.run { text = getString(R.string.radio); visibility = View.VISIBLE }
        } else {
            binding.includeAppBar.menuButton.visibility  = View.VISIBLE
            binding.includeAppBar.titleText.visibility   = View.GONE
        }

        binding.includeAppBar.categoriesLayout.setOnClickListener(PlayOrCategoryClickListener(1, this))

        binding.includeAppBar.sortButton.setOnClickListener(MovieTrailerClickListener(1, this))

        isSmallView = AppPreferences.getPreferences()?.getBoolean("isStreamSmallView", true) ?: true
        updateSearchIcon()

        binding.includeAppBar.backButton.setOnClickListener(MovieActionClickListener(1, this))
        binding.includeAppBar.menuButton.setOnClickListener(SeriesDetailClickListener(1, this))

        StorageUtils.loadPlaceholder(context, binding.includeNoDataLayout.noData)

        // ── Search: IME Search button on keyboard ────────────────────────
        // Fires applySearch() when the user presses the keyboard Search key.
        binding.includeAppBar.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                applySearch(binding.includeAppBar.searchText.text?.toString().orEmpty())
                true
            } else false
        }

        // ── Search: type-as-you-search with 300ms debounce ───────────────
        binding.includeAppBar.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            // Example: typing "abc" quickly removes the runnables queued for "a" and "ab", so
            // applySearch runs only once, 300ms after the last key.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: cancel any pending search, reschedule 300ms later
                val handler = searchHandler ?: Handler(Looper.getMainLooper()).also { searchHandler = it }
                searchRunnable?.let { handler.removeCallbacks(it) }
                searchRunnable = Runnable { applySearch(s?.toString().orEmpty()) }
                handler.postDelayed(searchRunnable!!, 300)
            }
        })

        binding.etCategorySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The no-data layout is hidden while the category adapter reports items; a missing
                // adapter counts as zero.
                categoryAdapter?.filter?.filter(s?.toString())
                ViewUtils.hide(
                    binding.includeNoDataLayout.contentLayout,
                    categoryAdapter?.itemCount ?: 0 > 0
                )
            }
        })

        ViewClickBinder.setOnSafeClickListener(binding.includeAppBar.searchButton) {
            // Going back to the small view cancels any pending debounced search, so a late search
            // cannot replace the list after the field is hidden.
            isSmallView = !isSmallView
            if (isSmallView) searchRunnable?.let { runnable -> searchHandler?.removeCallbacks(runnable); searchRunnable = null }
            updateSearchIcon()
            ViewUtils.hideKeyboard(requireActivity())
            AppPreferences.getPreferences()?.edit()?.putBoolean("isStreamSmallView", isSmallView)?.apply()
        }
        ViewClickBinder.setOnSafeClickListener(binding.includeAppBar.finalSearchButton) {
            applySearch(binding.includeAppBar.searchText.text?.toString().orEmpty())
        }

        // isSmallView is forced to true so that performClick flips it to false, which leaves the
        // search field showing and the side categories hidden.
        if (openSearchOnStart) {
            isSmallView = true
            updateSearchIcon()
            binding.includeAppBar.searchButton.performClick()
        }

        // This must run before setupGridLayout, which reads the isLiveGridMode value set here.
        setupLiveViewToggle()
        setupGridLayout()

        // Radio skips category loading and uses a built category, so stream loading starts
        // straight away.
        if (streamType == "radio") {
            selectedCategory = CategoryModel().also {
                it.categoryId   = "-6"
                it.categoryType = "radio"
            }.apply { categoryName = getString(R.string.radio) }
            loadStreams()
        } else {
            ViewUtils.setVisible(binding.includeProgressBar.innerLayout, true)
            viewModel.loadCategories(
                streamType, uncategorizedLabel, recentWatchLabel, favoritesLabel, allLabel
            )
        }
    }

    // ── Load ──────────────────────────────────────────────────────────────

    override fun loadStreams() {
        ViewUtils.setVisible(binding.includeProgressBar.innerLayout, true)
        // A missing category is sent as empty id and type strings.
        viewModel.loadStreams(
            streamType,
            selectedCategory?.categoryId   ?: "",
            selectedCategory?.categoryType ?: "",
            false
        )
    }

    // ── Category selection ────────────────────────────────────────────────

    fun setSelectedCategory(category: CategoryModel?) {
        // A null category is ignored and leaves the current selection and stream list unchanged.
        if (category == null) return
        selectedCategory = category
        binding.includeAppBar.categorySelectionText.text = selectedCategory?.categoryName ?: ""
        loadStreams()
    }

    fun updateEmptyState() {
        // Without an adapter there is nothing to count, and the empty view is left unchanged.
        val count = binding.recyclerView.adapter?.itemCount ?: return
        ViewUtils.setVisible(binding.includeNoDataLayout.contentLayout, count == 0)
    }

    // ── Client-side search ────────────────────────────────────────────────
    fun applySearch(query: String) {
    val prefs  = AppPreferences.getPreferences()
    // This is the same test that setupAdapter uses, so a blank query goes to the LiveData whose
    // observer feeds the adapter that is currently attached.
    val isLive = streamType == "live" && (prefs?.getInt("liveItemType", 1) ?: 1) == 1

    // Before any streams have loaded, searches do nothing, including text typed early.
    if (allStreams.isEmpty()) return
    if (query.isBlank()) {
        if (isLive) viewModel.favouriteData.value = allStreams
        else viewModel.recentWatchData.value = allStreams
        return
    }

    // Non-blank queries are filtered by the ViewModel.
    viewModel.viewModelScope.launch { viewModel.filterStreams(query, allStreams, isLive) }
}

    // ── Category list ─────────────────────────────────────────────────────

    fun setupCategoryList() {
        // Nothing is built while detached, before categories arrive, or when the list is empty.
        val context = context ?: return
        val cats = categories ?: return
        if (cats.isEmpty()) return

        binding.recyclerViewCategories.layoutManager = LinearLayoutManager(context)
        // A new adapter is created on each call and receives the current selection so it can mark
        // it.
        categoryAdapter = CategoryAdapter(
            cats, context, streamType, selectedCategory,
            object : CategoryAdapter.OnCategoryClickListener {
                override fun onCategoryClick(category: CategoryModel) {
                    setSelectedCategory(category)
                }
            }
        )
        binding.recyclerViewCategories.adapter = categoryAdapter

        // The list scrolls to each matching id in turn, so if ids repeat, the last match stays in
        // view.
        categories?.forEachIndexed { index, cat ->
            val selected = selectedCategory
            if (selected != null && selected.categoryId == cat.categoryId)
                binding.recyclerViewCategories.scrollToPosition(index)
        }
    }

    fun updateSearchIcon() {
        context?.let {
            binding.includeAppBar.menuButton.setImageDrawable(ContextCompat.getDrawable(it,
                    if (isSmallView) R.drawable.ic_cross else R.drawable.ic_menu_unselected))
        }
        // Radio never shows the side panel, whatever isSmallView holds.
        if (streamType != "radio") ViewUtils.setVisible(binding.sideCategories, isSmallView)
        // The search field (gone in the layout) shows while the side categories are hidden.
        ViewUtils.setVisible(binding.includeAppBar.searchText, !isSmallView)
    }

    // ── Adapter setup ─────────────────────────────────────────────────────

    fun setupAdapter() {
        val prefs    = AppPreferences.getPreferences()
        // Only "live" streams with liveItemType 1 use the live adapter; every other combination
        // uses StreamAdapter.
        val isFavEnabled = streamType == "live" && (prefs?.getInt("liveItemType", 1) ?: 1) == 1

        if (isFavEnabled) {
            val act = activity ?: return
            showContent(true)
            // The adapter gets its own list built from allStreams, so allStreams stays apart from
            // the adapter's list.
            val neededItems = ArrayList<StreamDataModel>()
            neededItems.addAll(allStreams)
            liveAdapter = StreamDisplayAdapter(requireContext(), neededItems,
                    null, selectedCategory, false, popUpHelper,
                    StreamListener(act, this))
            binding.recyclerView.adapter = liveAdapter
            // The empty view is set once now; the observer registered below keeps it current after
            // later updates.
            updateEmptyState()
            // A fresh observer is attached to each new adapter, so the empty state follows
            // data changes.
            liveAdapter?.registerAdapterDataObserver(StreamAdapterObserver(this))
        } else {

        val neededItems = ArrayList<StreamDataModel>()
        neededItems.addAll(allStreams)
            showContent(true)
            val context = context
            if (context != null) {
                // The cast requires the fragment's context to be Hilt's FragmentContextWrapper;
                // any other context type throws ClassCastException.
                streamAdapter = StreamAdapter(
                    neededItems, context as FragmentContextWrapper, streamType,
                    selectedCategory?.categoryId, popUpHelper
                )
                // The pool is cleared so view holders made for the previous adapter are not reused
                // by the new one.
                binding.recyclerView.recycledViewPool.clear()
                binding.recyclerView.adapter = streamAdapter
                streamAdapter?.registerAdapterDataObserver(StreamAdapterObserver(this))
            }
            ViewUtils.hide(
                binding.includeNoDataLayout.contentLayout, neededItems.isNotEmpty()
            )
        }

    }

    // ── Views ─────────────────────────────────────────────────────────────

    fun setupLiveViewToggle() {
        val prefs = AppPreferences.getPreferences()
        // liveItemType 1 means list mode for live; every other type, and every non-live type, uses
        // the grid.
        isLiveGridMode = (prefs?.getInt("liveItemType", 1) ?: 1) != 1
        if (streamType == "live") {
            binding.includeAppBar.typeButton.visibility = View.VISIBLE
            context?.let {
                // The icon follows the stored type: 1 gives the EPG-grid icon, 3 the list icon,
                // and any other value the grid icon.
                val icon = when (AppPreferences.getPreferences()?.getInt("liveItemType", 1) ?: 1) {
                    1    -> R.drawable.ic_grid_epg; 3 -> R.drawable.ic_list_view; else -> R.drawable.ic_grid_view
                }
                binding.includeAppBar.typeButton.setImageDrawable(ContextCompat.getDrawable(it, icon))
            }
        } else {
            isLiveGridMode = true
            binding.includeAppBar.typeButton.visibility = View.GONE
        }
        binding.includeAppBar.typeButton.setOnClickListener(SeriesTrailerLiveClickListener(1, this))
    }

    fun setupGridLayout() {
        // Old child views and pooled holders are dropped so the new span count does not reuse
        // holders sized for the old one.
        binding.recyclerView.removeAllViewsInLayout()
        binding.recyclerView.recycledViewPool.clear()
        var columns = 2
        context?.let { ctx ->
            columns = if (isLiveGridMode) {
                // The base column count is the screen width in dp divided by 180. Example: 1080px
                // at density 2.625 is about 411dp, which gives 2 columns, so a non-live phone
                // shows 3 columns and live with type 3 also shows 3.
                val colSize = try { (ctx.resources.displayMetrics.widthPixels / ctx.resources.displayMetrics.density / 180).toInt() }
                              catch (_: Exception) { if (CacheManager.isLargeScreen(ctx)) 4 else 3 }
                // Large screens adjust the base more strongly. Example: 960dp gives a base of 5,
                // so non-live shows 4 columns in the small view and 7 otherwise.
                if (CacheManager.isLargeScreen(ctx)) when {
                    streamType == "live" && !CacheManager.isTvDevice() ->
                        (colSize + (if (AppPreferences.getPreferences()?.getInt("liveItemType", 1) ?: 1 == 3)
                        if (isSmallView) 2 else 3 else if (isSmallView) -2 else -1))
                    else -> colSize + (if (isSmallView) -1 else 2)
                } else if (CacheManager.isTablet(ctx)) when {
                    streamType == "live" && !CacheManager.isTvDevice() ->
                        colSize + (if (AppPreferences.getPreferences()?.getInt("liveItemType", 1) ?: 1 == 3)
                        if (isSmallView) 1 else 2 else if (isSmallView) -1 else 0)
                    else -> colSize + (if (isSmallView) 1 else 2)
                } else when {
                    streamType == "live" -> colSize + (if ((AppPreferences.getPreferences()?.getInt("liveItemType", 1) ?: 1) == 3) 1 else 0)
                    else -> colSize + 1
                }
            } else if (!CacheManager.isLargeScreen(ctx) && !CacheManager.isTablet(ctx)) 1 else 2
            // Subtracting can give zero or less, for example a base of 1 minus 2 is -1, so the
            // result is raised to one column.
            if (columns <= 0) columns = 1
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, columns)
    }

    fun showContent(show: Boolean) {
        val rv = binding.recyclerView
        val ab = binding.includeAppBar
        // Showing the content leaves the side panel alone, since updateSearchIcon controls it;
        // hiding the content also hides that panel.
        if (show) { rv.visibility = View.VISIBLE; if (streamType != "radio") ab.categoriesLayout.visibility = View.VISIBLE }
        else { ViewUtils.hide(rv, true); ab.categoriesLayout.visibility = View.GONE; binding.sideCategories.visibility = View.GONE }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
