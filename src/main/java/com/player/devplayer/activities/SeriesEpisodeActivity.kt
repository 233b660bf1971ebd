/*
 * Shows the episodes of one series, one season at a time. initViews reads the "model" extra,
 * splits its extraInfo into category ids and pushes EpisodeCache.episodes into the view model. The
 * episodes observer then collects the distinct season numbers, picks the lowest season and filters
 * the cache down to that season. onSeasonSelected does the same filtering for a season picked in
 * the dialog. refreshAdapter rebuilds the list from the filtered episodes, with a layout chosen by
 * the "seriesItemViewType" preference.
 */
package com.player.devplayer.activities

import javax.inject.Inject
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.EpisodeAdapter
import app.adapters.SeasonDialogAdapter
import app.helpers.DialogUtils
import app.listeners.DialogOrToggleClickListener
import app.listeners.ViewTypeOrControlsClickListener
import app.listeners.MultiBackClickListener
import app.listeners.SeriesEpisodeActivityBase
import app.listeners.SeriesEpisodeBackListener
import app.parental.AppPreferences
import app.state.EpisodeCache
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.fenbetix.R
import app.extensions.hide
import app.extensions.setOnSafeClickListener
import app.extensions.show
import playlist.StreamOptionsHelper
import ui.binding.SeriesEpisodeBinding

class SeriesEpisodeActivity :
    SeriesEpisodeActivityBase<SeriesEpisodeBinding>(SeriesEpisodeBinding::inflate),
    SeasonDialogAdapter.SeasonSelectListener {

    // region Member Variables
    private var streamData: StreamDataModel? = null
    /**
     * Season whose episodes are listed. The observer sets it to the lowest known season, and the
     * season picker changes it later; other classes can only read it.
     */
    var selectedSeason = 0
        private set
    /**
     * Points at the full cached episode list, which is filtered into episodes by season.
     */
    private var seasonEpisodes: ArrayList<EpisodeSeasonModel>? = null
    @Inject
    lateinit var popUpHelper: StreamOptionsHelper
    private val viewModel: MovieSeriesViewModel by viewModels()
    /**
     * Only the episodes of selectedSeason. The adapter receives a copy of this list.
     */
    private var episodes = ArrayList<EpisodeSeasonModel>()
    /**
     * Comma-separated ids taken from the model's extraInfo and handed to every EpisodeAdapter.
     */
    private var categoryIds = ArrayList<String>()
    /** The season numbers of the series, sorted; the season picker lists them. */
    val seasonNumbers = ArrayList<Int>()
    // endregion
    // region Lifecycle Methods
    override fun initViews() {

        streamData = intent.extras?.getParcelable("model")
        intent?.getStringExtra("category_id")
        streamData?.let { model ->
            val ids = model.extraInfo
            // With a null or empty extraInfo, categoryIds stays an empty list.
            if (!ids.isNullOrEmpty()) {
                categoryIds.clear()
                // Kotlin's split keeps empty pieces, so "12,34" gives ["12","34"] and "12," gives
                // ["12",""].
                categoryIds = ArrayList(listOf(*ids.split(Regex(",")).toTypedArray()))
            }
            binding.searchBar.titleText.text = model.name
            // Setting this value fires the episodes observer, which builds the season list and the
            // first page of episodes.
            viewModel.episodes.value = EpisodeCache.episodes
        }
        setupViewTypeIcon()
    }

    fun setupViewTypeIcon() {
// region View Type Icon
        val viewType = AppPreferences.preferences?.getInt("seriesItemViewType", 1) ?: 1
        // The stored value 1 (also the default) shows the grid icon, 3 shows the list icon, and
        // any other value, such as 2, shows the grid-view icon.
        val iconResId = when (viewType) {
            1 -> R.drawable.ic_grid_epg
            3 -> R.drawable.ic_list_view
            else -> R.drawable.ic_grid_view
        }
        binding.searchBar.typeButton.setImageDrawable(
            ContextCompat.getDrawable(this, iconResId)
        )
        binding.searchBar.typeButton.setOnClickListener(
            ViewTypeOrControlsClickListener(this, 0)
        )
// endregion
    }

    override fun initListeners() {
// region Click Listeners
        with(binding.searchBar) {
            optionLayout.show(true)
            searchButton.hide(true)
            titleText.visibility = View.VISIBLE
            backButton.setOnClickListener(MultiBackClickListener(1, this@SeriesEpisodeActivity))
            categoriesLayout.setOnClickListener(DialogOrToggleClickListener(1, this@SeriesEpisodeActivity))
            binding.searchBar.sortButton.setOnSafeClickListener { checkAndShowSortDialogue() }
        }
// endregion
    }

    /**
     * Filters the whole cache, not the current list, so every season stays reachable. A null
     * seasonNumber counts as season 0.
     */
    override fun onSeasonSelected(season: Int) {
        selectedSeason = season
        binding.searchBar.categorySelectionText.text = "${getString(R.string.sessons)} $season"
        seasonEpisodes = EpisodeCache.episodes
        episodes.clear()
        seasonEpisodes?.forEach { episode ->
            if ((episode.seasonNumber ?: 0) == season) episodes.add(episode)
        }
        refreshAdapter()
    }

    private fun checkAndShowSortDialogue() {
        DialogUtils.showSortDialog(
            this, "type_EPISODE", SeriesEpisodeBackListener(
                this
            )
        )
    }

    override fun initObservers() {
        with(binding) {
            viewModel.isLoading.observe(this@SeriesEpisodeActivity) { isLoading ->
                progressLayout.contentLayout.show(isLoading)
            }
            // region Episodes Observer
            viewModel.episodes.observe(this@SeriesEpisodeActivity) { episodeList ->
                progressLayout.contentLayout.hide(true)
                // A null or empty list shows the API error text and hides the season selector.
                if (!episodeList.isNullOrEmpty()) {
                    val uniqueSeasons: MutableSet<Int> = HashSet()
                    for (i in episodeList.indices) {
                        // Null seasons count as 0, so seasons 2, null, 1 give {0, 1, 2}.
                        uniqueSeasons.add(episodeList[i].seasonNumber ?: 0)
                    }
                    // Merge with the seasons already known, without duplicates
                    uniqueSeasons.addAll(seasonNumbers)
                    seasonNumbers.clear()
                    seasonNumbers.addAll(uniqueSeasons)
                    seasonNumbers.sort()
                    // Cannot fail here, because the list is non-empty, so at least one season was
                    // added.
                    selectedSeason = seasonNumbers[0]
                    binding.searchBar.categorySelectionText.text =
                        "${getString(R.string.season)} $selectedSeason"
                    seasonEpisodes = ArrayList()
                    episodes = ArrayList()
                    seasonEpisodes = EpisodeCache.episodes
                    episodes.clear()
                    seasonEpisodes?.forEach { episode ->
                        if ((episode.seasonNumber ?: 0) == selectedSeason) episodes.add(episode)
                    }
                    refreshAdapter()
                    noDataLayout.noDataText.hide(true)
                } else {
                    noDataLayout.noDataText.text =
                        getString(R.string.no_episode_api_error)
                    noDataLayout.noDataText.show(true)
                    searchBar.categoriesLayout.hide(true)
                }
            }
            // endregion
        }
    }

    /**
     * Hides the view-type button and the season selector when the season has no episodes. It
     * creates a new layout manager and adapter on each call, so a changed view-type preference
     * takes effect on the next refresh.
     */
    fun refreshAdapter() {
        with(binding) {
            val isEmpty = episodes.isEmpty()
            searchBar.typeButton.hide(isEmpty)
            searchBar.categoriesLayout.hide(isEmpty)
            noDataLayout.contentLayout.show(isEmpty)
            noDataLayout.contentLayout.show(isEmpty)
            recyclerView.apply {
                // Drops the old views and pooled holders so that none made for the previous layout
                // are reused.
                removeAllViewsInLayout()
                recycledViewPool.clear()
                setHasFixedSize(true)
                val viewType = AppPreferences.preferences?.getInt("seriesItemViewType", 1) ?: 1
                // The value 2 gives a 3-column grid, 3 gives a 2-column grid, and any other value
                // gives a vertical list.
                layoutManager = when (viewType) {
                    2 -> GridLayoutManager(this@SeriesEpisodeActivity, 3)
                    3 -> GridLayoutManager(this@SeriesEpisodeActivity, 2)
                    else -> LinearLayoutManager(this@SeriesEpisodeActivity)
                }
                adapter = EpisodeAdapter(
                    ArrayList(episodes),
                    this@SeriesEpisodeActivity,
                    categoryIds,
                    streamData,
                    popUpHelper
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the two ad containers stay hidden after returning to this
        // screen.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
