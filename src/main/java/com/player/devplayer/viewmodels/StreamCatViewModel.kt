/*
 * Builds the category list and stream lists that a browsing screen observes, and publishes both
 * through LiveData. loadCategories first tries the in-memory category cache for its type. On a
 * miss it queries the repository off the main thread, attaches stream counts, adds synthetic
 * entries according to per-type preferences, and stores the result back in the cache. The
 * synthetic ids are -2 for uncategorized, -3 for favourites, -4 for recent watch and -1 for all.
 * loadStreams uses the same ids to choose which repository query fills streams, and posting
 * delivers both results on the main thread.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.parental.AppPreferences
import playlist.PlaylistDialogHelper
import playlist.ToastHelper
import app.repository.AppCategoryQuery
import app.repository.StreamRepository
import app.repository.checkCategoryLocked
import app.repository.getRecentWatch
import app.repository.RecentWatchCounter
import app.state.LiveCategoryCache
import app.state.SeriesCategoryCache
import app.state.VodCategoryCache

class StreamCatViewModel(
    val repository: StreamRepository,
    val toastMaker: ToastHelper,
    val playlistDialogHelper: PlaylistDialogHelper
) : ViewModel() {

    /**
     * Null is posted when loading fails or when no real or uncategorized category exists, so
     * observers must treat null as the empty state.
     */
    val categories = MutableLiveData<ArrayList<CategoryModel>?>()
    /**
     * Filled by loadStreams; during a search, a locked category yields an empty list rather than
     * null.
     */
    val streams = MutableLiveData<ArrayList<StreamDataModel>?>()
    val recentWatchData = MutableLiveData<ArrayList<StreamDataModel>>()


    val favouriteData = MutableLiveData<ArrayList<StreamDataModel>>()

    fun loadCategories(
        type: String,
        unCategoryText: String,
        recentWatchText: String,
        favouriteText: String,
        allText: String
    ) {
        try {
            // Memory cache check
            val cached = when (type) {
                "movie" -> VodCategoryCache.vodCategories
                "live" -> LiveCategoryCache.liveCategories
                "series" -> SeriesCategoryCache.seriesCategories
                else -> null
            }

            // A hit returns without touching the repository or preferences, so changed hide
            // settings take effect only after the cache for that type is replaced.
            if (!cached.isNullOrEmpty()) {
                setCategories(cached)
                return
            }

            viewModelScope.launch {
                try {
                val categoryList = ArrayList<CategoryModel>()
                // Only this query and the recent-watch count are wrapped in the IO dispatcher; the
                // getStreamCount calls below are not wrapped in withContext.
                val data: ArrayList<CategoryModel> =
                    withContext(repository.dispatchers.io) { AppCategoryQuery(repository, type, type) }

                val hideCount = AppPreferences.preferences?.getBoolean("hideItemCounts", false) ?: false

                // When counts are shown, position is overwritten with each category's stream
                // count, so position holds a count here rather than an ordering.
                if (hideCount) {
                    categoryList.addAll(data)
                } else {
                    for (category in data) {
                        val count = repository.getStreamCount(category.categoryId, type, type)
                        category.position = count
                        categoryList.add(category)
                    }
                }

                val hideUncategorized: Boolean
                val hideRecentWatch: Boolean
                val hideFavourite: Boolean

                // Only series, live and movie read their own preference keys. Playlist shows all
                // three extra entries, and any other type, such as playlist_category, hides all
                // three.
                when (type) {
                    "series" -> {
                        val p = AppPreferences.preferences
                        hideUncategorized = p?.getBoolean("hideUnCategorySeriesEnable", false) ?: false
                        hideRecentWatch = p?.getBoolean("hideRecentWatchSeries", false) ?: false
                        hideFavourite = p?.getBoolean("hideFavSeries", false) ?: false
                    }
                    "live" -> {
                        val p = AppPreferences.preferences
                        hideUncategorized = p?.getBoolean("hideUnCategoryLiveEnable", false) ?: false
                        hideRecentWatch = p?.getBoolean("hideRecentWatchLive", false) ?: false
                        hideFavourite = p?.getBoolean("hideFavLive", false) ?: false
                    }
                    "movie" -> {
                        val p = AppPreferences.preferences
                        hideUncategorized = p?.getBoolean("hideUnCategoryMovieEnable", false) ?: false
                        hideRecentWatch = p?.getBoolean("hideRecentWatchMovie", false) ?: false
                        hideFavourite = p?.getBoolean("hideFavMovie", false) ?: false
                    }
                    "playlist" -> {
                        hideUncategorized = false
                        hideRecentWatch = false
                        hideFavourite = false
                    }
                    else -> {
                        hideUncategorized = true
                        hideRecentWatch = true
                        hideFavourite = true
                    }
                }

                // Uncategorized
                if (!hideUncategorized) {
                    val uncategorizedPosition = repository.getStreamCount("-2", type, type)
                    // The uncategorized entry is appended at the end, and only when it has at
                    // least one stream.
                    if (uncategorizedPosition > 0) {
                        val uncategorized = CategoryModel().apply {
                            categoryName = unCategoryText
                            position = uncategorizedPosition
                            categoryId = "-2"
                        }
                        categoryList.add(uncategorized)
                    }
                }

                // This check runs before favourites, recent watch and All are added, so a type
                // with favourites but no categories still posts null.
                if (categoryList.isEmpty()) {
                    setCategories(null)
                    return@launch
                }

                // Favourites
                if (type == "series" || type == "live_category" || type == "live" || type == "movie") {
                    if (!hideFavourite) {
                        val fvPosition = repository.getStreamCount("-3", "favourite", type)
                        if (fvPosition > 0) {
                            val favourite = CategoryModel().apply {
                                categoryName = favouriteText
                                position = fvPosition
                                categoryId = "-3"
                            }
                            // Each extra entry is inserted at index 0, so later insertions go
                            // ahead of earlier ones. With favourites and recent watch present and
                            // All enabled, the final order is All, Recent, Favourites, the
                            // repository categories, then Uncategorized.
                            categoryList.add(0, favourite)
                        }
                    }
                }

                //Recent Watch
                if (type == "live" || type == "movie" || type == "series") {
                    if (!hideRecentWatch) {
                        // A zero count from RecentWatchCounter leaves the recent-watch entry out.
                        val rcPosition: Int =
                            withContext(repository.dispatchers.io) { RecentWatchCounter(repository, type).count() }
                        if (rcPosition > 0) {
                            val recentWatch = CategoryModel().apply {
                                categoryName = recentWatchText
                                position = rcPosition
                                categoryId = "-4"
                            }
                            categoryList.add(0, recentWatch)
                        }
                    }
                }

                // All
                val all = CategoryModel().apply {
                    categoryName = allText
                    categoryId = "-1"
                }

                when (type) {
                    "playlist", "playlist_category" -> {
                        // Playlist categorie ki all buttion nahi dikhegi
                    }
                    "series" -> {
                        // The list is assigned to the cache before All is considered, and a later
                        // loadCategories call for this type returns it through the early path.
                        SeriesCategoryCache.seriesCategories = categoryList
                        val p = AppPreferences.preferences
                        // The preference defaults to true, so All is shown only when the key is
                        // explicitly false; with no preferences loaded it stays hidden.
                        if (p != null && !p.getBoolean("hideAllSeriesCat", true)) {
                            all.position = repository.getStreamCount("-1", type, type)
                            categoryList.add(0, all)
                        }
                    }
                    "live" -> {
                        LiveCategoryCache.liveCategories = categoryList
                        val p = AppPreferences.preferences
                        if (p != null && !p.getBoolean("hideAllLiveCat", true)) {
                            all.position = repository.getStreamCount("-1", type, type)
                            categoryList.add(0, all)
                        }
                    }
                    "movie" -> {
                        VodCategoryCache.vodCategories = categoryList
                        val p = AppPreferences.preferences
                        if (p != null && !p.getBoolean("hideAllMovieCat", true)) {
                            all.position = repository.getStreamCount("-1", type, type)
                            categoryList.add(0, all)
                        }
                    }
                    else -> {
                        categoryList.add(0, all)
                    }
                }

                setCategories(categoryList)
                } catch (e: Exception) {
                    // Rethrowing cancellation lets viewModelScope stop the coroutine when the
                    // ViewModel is cleared, instead of posting null as if the load had failed.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    // Only the exception's cause is logged, which becomes the text null when the
                    // exception has no cause.
                    ErrorLogger.log(this@StreamCatViewModel, e.cause.toString())
                    setCategories(null)
                }
            }
        } catch (e: Exception) {
            // This outer handler only sees failures from the cache lookup or from launching;
            // errors inside the coroutine go to the inner catch.
            e.printStackTrace()
            ErrorLogger.log(this@StreamCatViewModel, e.cause.toString())
            setCategories(null)
        }
    }

    fun loadStreams(categoryType: String, categoryId: String?, searchQuery: String, forSearching: Boolean) {
        viewModelScope.launch {
            /*Get streams*/
            if (categoryId == "-4") {//Recently watches
                // The recent-watch result is copied into a new ArrayList because streams holds
                // ArrayList values.
                val recentWatch = withContext(repository.dispatchers.io) { ArrayList(repository.getRecentWatch(categoryType)) }
                streams.postValue(recentWatch)
            } else if (categoryId == "-3") {//Favourites
                //favourite lao
                val favourite = repository.getAllStreamData(categoryId, "favourite", categoryType)
                streams.postValue(favourite)
            } else {
                if (!forSearching) {
                    val newStream = repository.getAllStreamData(categoryId, categoryType, searchQuery)
                    streams.postValue(newStream)
                } else {
                    // During a search, a locked category short-circuits to an empty list, so its
                    // streams are never fetched.
                    val categoryLocked = withContext(repository.dispatchers.io) { repository.checkCategoryLocked(searchQuery, categoryId) }
                    val allStreams = if (categoryLocked) {
                        ArrayList()
                    } else {
                        repository.getAllStreamData(categoryId, categoryType, searchQuery)
                    }

                    streams.postValue(allStreams)
                }
            }
        }
    }

    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * runs, observers see only the last.
     */
    fun setCategories(data: ArrayList<CategoryModel>?) {
        categories.postValue(data)
    }
}
