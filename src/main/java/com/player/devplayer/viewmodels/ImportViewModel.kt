/*
 * Runs a resumable import of provider data in a fixed order: movie streams, series categories,
 * series, live categories, live streams, then detail lookups for recently added movies. Each
 * request goes through apiService using the url stored in AppPreferences2. Its ApiResult is routed
 * to onStreamDataLoaded, onCategoriesLoaded or handleApiFailure, which write a per-stage boolean
 * flag to AppPreferences and then call proceedImportStep. proceedImportStep reads those flags and
 * starts the first stage after the given step that is still unmarked, so stages already recorded
 * as done are skipped and only one request runs at a time. Results are stored through
 * saveStreamData and saveCategories, and completeState turns true when no stage remains.
 */
package com.player.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.ApiResult
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.repository.ApiRepository
import app.coroutines2.saveCategories
import app.coroutines2.saveStreamData
import app.repository.StreamRepository
import app.repository.DropBackDropTable
import app.repository.getRecentAdded
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.launch
import playlist.ToastHelper

/**
 * apiService performs every network request, repository supplies the recent movies for the
 * backdrop stage, and toastMaker is reached only through showToast.
 */
class ImportViewModel(
    val apiService: ApiRepository,
    val repository: StreamRepository,
    val toastMaker: ToastHelper,
) : ViewModel() {
    /**
     * Index into recentAddedMovieList of the next movie whose details are requested. It starts at
     * 0 and is only ever incremented, once per answered or failed lookup.
     */
    var counter = 0
    var retryCount = 0
    ///////////////////////////////////////////////////
    // Import steps
    val stepInit = "0"
    /**
     * Step ids passed to proceedImportStep name the stage just finished or skipped, and the branch
     * for each id looks only at the stages after it.
     */
    val stepVodCategories = "1"
    val stepVodStreams = "2"
    val stepSeriesCategories = "3"
    val stepLiveCategories = "4"
    val stepLiveStreams = "5"
    val stepBackdrop = "6"
    /////////////////////////////////////////////////
    // observers
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Set to the step id on entering the stepVodStreams, stepSeriesCategories, stepLiveCategories
     * and stepLiveStreams branches of proceedImportStep.
     */
    val currentStep = MutableLiveData<String>()
    val errorState = MutableLiveData<Boolean>()
    val finishedState = MutableLiveData<Boolean>()
    /**
     * Set true wherever the chain ends: all flags set, backdrop lookups finished, or an exception
     * in multipleMovieBackdrop.
     */
    val completeState = MutableLiveData<Boolean>()
    val backdropState = MutableLiveData<Boolean>()
    //////////////////////////////////////////////////
    //init lists
    val movieList = ArrayList<StreamDataModel>()
    /**
     * Replaced with repository.getRecentAdded("movie") in handleBackdropAPiStatus and walked by
     * counter, while movieList collects the detail replies that carry an image or extra info.
     */
    private var recentAddedMovieList = ArrayList<StreamDataModel>()

    // Handles the response of a stream data request and moves on to the next import step
    fun onStreamDataLoaded(streamData: ArrayList<StreamDataModel>?, action: String) {
        // The action is the same string that was sent to the API, so a reply and its failure share
        // one name across this method and handleApiFailure.
        when (action) {
            "get_live_streams" -> {
                // The flag is written before the save is launched, and the save is not awaited, so
                // proceedImportStep may start the next request while the rows are still being
                // stored.
                AppPreferences.editor?.putBoolean("liveDataApiStatus", true)?.apply()
                if (streamData != null) {
                    viewModelScope.launch {
                        saveStreamData(this@ImportViewModel, streamData, "live", true)
                    }
                }
                // Live streams are the last data stage, so only the backdrop check remains.
                proceedImportStep(stepBackdrop)
            }

            "get_vod_streams" -> {
                AppPreferences.editor?.putBoolean("movieDataApiStatus", true)?.apply()
                if (streamData != null) {
                    viewModelScope.launch {
                        saveStreamData(this@ImportViewModel, streamData, "movie", true)
                    }
                }
                // Passing stepVodStreams marks movie streams as the stage just finished, so the
                // next check starts with series categories.
                proceedImportStep(stepVodStreams)
            }

            "get_vod_info" -> {
                try {
                    if (streamData != null && streamData.isNotEmpty()) {
                        // Only the first entry is kept, and only if at least one of extraInfo,
                        // coverBig or movieImage is non-empty. For example, empty extraInfo, empty
                        // coverBig and a set movieImage is kept, while all three empty is dropped.
                        if (streamData[0].extraInfo.isNullOrEmpty()) {
                            if (streamData[0].coverBig.isNullOrEmpty()) {
                                if (!streamData[0].movieImage.isNullOrEmpty()) {
                                    movieList.add(streamData[0])
                                }
                            } else {
                                movieList.add(streamData[0])
                            }
                        } else {
                            movieList.add(streamData[0])
                        }
                    }
                    // counter advances whether or not the movie was kept, so each recent movie is
                    // requested once. The catch does the same, so one malformed reply does not
                    // stop the chain.
                    counter++
                    multipleMovieBackdrop()
                } catch (e: Exception) {
                    counter++
                    multipleMovieBackdrop()
                }
            }

            "get_series" -> {
                AppPreferences.editor?.putBoolean("seriesDataApiStatus", true)?.apply()
                // With hideLiveTv set, both live stages are skipped and the backdrop stage comes
                // next.
                if (AppPreferences.sharedPreferences?.getBoolean("hideLiveTv", false) ?: false) {
                    if (streamData != null) {
                        viewModelScope.launch {
                            saveStreamData(this@ImportViewModel, streamData, "series", true)
                        }
                    }
                    proceedImportStep(stepBackdrop)
                } else {
                    if (streamData != null) {
                        viewModelScope.launch {
                            saveStreamData(this@ImportViewModel, streamData, "series", true)
                        }
                    }
                    proceedImportStep(stepLiveCategories)
                }
            }
        }
    }

    private fun showToast(message: String) {
        // Launching in viewModelScope lets callers outside a coroutine show a toast.
        viewModelScope.launch {
            toastMaker.show(message)
        }
    }

    // Loads the details of the recently added movies one after another
    private fun multipleMovieBackdrop() {
        // Written on every call, before any lookup. A later handleBackdropAPiStatus or
        // stepBackdrop check therefore treats the backdrop stage as done and completes instead of
        // restarting it, even if some lookups failed.
        AppPreferences.editor?.putBoolean("backdropApiStatus", true)?.apply()
        try {
            if (recentAddedMovieList.isNotEmpty()) {
                // With three recent movies, calls at counter 0, 1 and 2 each request one movie.
                // The third reply raises counter to 3, and this branch then saves movieList and
                // ends.
                if (counter >= recentAddedMovieList.size) {
                    viewModelScope.launch {
                        // completeState is set in the same coroutine after saveStreamData returns,
                        // so observers see completion only once the backdrop rows are handled.
                        saveStreamData(this@ImportViewModel, movieList, "backdrop", false)
                        completeState.value = true
                    }
                } else if (recentAddedMovieList.size > counter) {
                    val movie = recentAddedMovieList[counter]
                    viewModelScope.launch {
                        // The reply re-enters through onStreamDataLoaded or handleApiFailure. Both
                        // increment counter and call back here, so lookups run strictly one after
                        // another.
                        when (val response =
                            apiService.hitMovieDetailApiForBackDrop(
                                movie,
                                AppPreferences2.sharedPreferences?.getString("url", "") ?: ""
                            )) {
                            is ApiResult.Success -> {
                                onStreamDataLoaded(
                                    response.data as ArrayList<StreamDataModel>?,
                                    "get_vod_info"
                                )
                            }

                            is ApiResult.Failure -> {
                                handleApiFailure("get_vod_info")
                            }

                            else -> {}
                        }
                    }
                }
            } else {
                // With no recent movies there is nothing to look up, so movieList is saved as it
                // stands and the import finishes.
                viewModelScope.launch {
                    saveStreamData(this@ImportViewModel, movieList, "backdrop", false)
                    completeState.value = true
                }
            }
        } catch (e: Exception) {
            // Any exception here ends the import through completeState rather than leaving
            // observers waiting.
            completeState.value = true
        }
    }

    /**
     * Each branch tests the persisted flags for the stages after step, in the order movie streams,
     * series categories, series, live categories, live streams, backdrop, and starts the first one
     * that is unset. When all are set, it completes. An id not listed, such as stepInit, goes
     * straight to completion.
     */
    private fun proceedImportStep(step: String) {
        when (step) {
            stepVodCategories -> {
                // Unlike the later branches, this one leaves currentStep unchanged.
                if (!AppPreferences.getBoolean("movieDataApiStatus", false)) {
                    hitApiStreamData("get_vod_streams")
                } else if (!AppPreferences.getBoolean("seriesCategoryApiStatus", false)) {
                    hitApiCategories("get_series_categories")
                } else if (!AppPreferences.getBoolean("seriesDataApiStatus", false)) {
                    hitSeriesDataAPiWithBackdrop()
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveCategoryApiStatus", false)) {
                    hitApiCategories("get_live_categories")
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveDataApiStatus", false)) {
                    hitApiStreamData("get_live_streams")
                } else if (!AppPreferences.getBoolean("backdropApiStatus", false)) {
                    handleBackdropAPiStatus()
                } else {
                    completeState.value = true
                }
            }

            stepVodStreams -> {
                currentStep.value = stepVodStreams
                if (!AppPreferences.getBoolean("seriesCategoryApiStatus", false)) {
                    hitApiCategories("get_series_categories")
                } else if (!AppPreferences.getBoolean("seriesDataApiStatus", false)) {
                    hitSeriesDataAPiWithBackdrop()
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveCategoryApiStatus", false)) {
                    hitApiCategories("get_live_categories")
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveDataApiStatus", false)) {
                    hitApiStreamData("get_live_streams")
                } else if (!AppPreferences.getBoolean("backdropApiStatus", false)) {
                    handleBackdropAPiStatus()
                } else {
                    completeState.value = true
                }
            }

            stepSeriesCategories -> {
                currentStep.value = stepSeriesCategories
                if (!AppPreferences.getBoolean("seriesDataApiStatus", false)) {
                    hitSeriesDataAPiWithBackdrop()
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveCategoryApiStatus", false)) {
                    hitApiCategories("get_live_categories")
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean("liveDataApiStatus", false)) {
                    hitApiStreamData("get_live_streams")
                } else if (!AppPreferences.getBoolean("backdropApiStatus", false)) {
                    handleBackdropAPiStatus()
                } else {
                    completeState.value = true
                }
            }

            stepLiveCategories -> {
                currentStep.value = stepLiveCategories
                when {
                    // These branches do not consult the hidden flag themselves. They are reached
                    // from the series and live-category handlers only after hideLiveTv was found
                    // false.
                    !(AppPreferences.sharedPreferences?.getBoolean("liveCategoryApiStatus", false) ?: false) -> {
                        hitApiCategories("get_live_categories")
                    }

                    !(AppPreferences.sharedPreferences?.getBoolean("liveDataApiStatus", false) ?: false) -> {
                        hitApiStreamData("get_live_streams")
                    }

                    !(AppPreferences.sharedPreferences?.getBoolean("backdropApiStatus", false) ?: false) -> {
                        handleBackdropAPiStatus()
                    }

                    else -> {
                        completeState.value = true
                    }
                }
            }

            stepLiveStreams -> {
                currentStep.value = stepLiveStreams
                if (!(AppPreferences.sharedPreferences?.getBoolean("liveDataApiStatus", false) ?: false)) {
                    hitApiStreamData("get_live_streams")
                } else if (!(AppPreferences.sharedPreferences?.getBoolean("backdropApiStatus", false) ?: false)) {
                    handleBackdropAPiStatus()
                } else {
                    completeState.value = true
                }
            }

            stepBackdrop -> {
                // Reached after live streams, or after series or live categories when live TV is
                // hidden.
                if (!(AppPreferences.sharedPreferences?.getBoolean("backdropApiStatus", false) ?: false)) {
                    handleBackdropAPiStatus()
                } else {
                    completeState.value = true
                }
            }

            else -> {
                completeState.value = true
            }
        }
    }

    /**
     * The flag is re-read inside the coroutine, so if a lookup pass has already begun and set it,
     * this finishes instead of starting another pass.
     */
    private fun handleBackdropAPiStatus() {
        viewModelScope.launch {
            if (AppPreferences.sharedPreferences?.getBoolean(
                    "backdropApiStatus",
                    false
                ) ?: false
            ) {
                completeState.value = true
            } else {
                // The recent list must be loaded before multipleMovieBackdrop runs. With an empty
                // list it would save and complete at once.
                DropBackDropTable(repository)()
                recentAddedMovieList = repository.getRecentAdded("movie")
                multipleMovieBackdrop()
            }
        }
    }

    private fun onCategoriesLoaded(
        categories: ArrayList<CategoryModel>?,
        type: String,
        step: String
    ) {
        // The next step is started before the category save is launched, so the following request
        // does not wait for the save.
        proceedImportStep(step)
        if (categories != null) {
            viewModelScope.launch {
                saveCategories(this@ImportViewModel, categories, type, false)
            }
        }
    }

    fun hitApiCategories(action: String) {
        viewModelScope.launch {
            when (val response =
                apiService.hitApiCategories(
                    AppPreferences2.sharedPreferences?.getString(
                        "url",
                        ""
                    ) ?: "", action)) {
                is ApiResult.Success -> {
                    // The action picks which flag is set and which step id the chain continues
                    // from.
                    val categories = response.data as ArrayList<CategoryModel>?
                    when (action) {
                        "get_vod_categories" -> {
                            AppPreferences.editor?.putBoolean("movieCategoryApiStatus", true)?.apply()
                            // A get_vod_categories success continues at stepVodCategories, so
                            // movie streams are fetched next unless their flag is already set.
                            onCategoriesLoaded(categories, "movie", stepVodCategories)
                        }

                        "get_series_categories" -> {
                            AppPreferences.editor?.putBoolean("seriesCategoryApiStatus", true)?.apply()
                            onCategoriesLoaded(categories, "series", stepSeriesCategories)
                        }

                        "get_live_categories" -> {
                            AppPreferences.editor?.putBoolean("liveCategoryApiStatus", true)?.apply()
                            onCategoriesLoaded(
                                categories, "live",
                                if (AppPreferences.sharedPreferences?.getBoolean("hideLiveTv", false) ?: false) {
                                    stepBackdrop
                                } else {
                                    stepLiveStreams
                                }
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // Failures of any action share one handler, which decides the next step.
                    handleApiFailure(action)
                }

                else -> {}
            }
        }
    }

    fun hitApiStreamData(action: String) {
        viewModelScope.launch {
            when (val response =
                apiService.hitApiStreamData(
                    AppPreferences2.sharedPreferences?.getString(
                        "url",
                        ""
                    ) ?: "", action)) {
                is ApiResult.Success -> {
                    // The action is passed through unchanged, so onStreamDataLoaded picks the
                    // get_vod_streams or get_live_streams branch.
                    onStreamDataLoaded(response.data as ArrayList<StreamDataModel>?, action)
                }

                is ApiResult.Failure -> {
                    handleApiFailure(action)
                }

                else -> {}
            }
        }
    }

    fun hitSeriesDataAPiWithBackdrop() {
        viewModelScope.launch {
            when (val response =
                apiService.hitSeriesDataAPiWithBackdrop(
                    AppPreferences2.sharedPreferences?.getString(
                        "url",
                        ""
                    ) ?: "")) {
                is ApiResult.Success -> {
                    // Series results are routed under the action name get_series, which both
                    // onStreamDataLoaded and handleApiFailure use.
                    onStreamDataLoaded(response.data as ArrayList<StreamDataModel>?, "get_series")
                }

                is ApiResult.Failure -> {
                    handleApiFailure("get_series")
                }

                else -> {}
            }
        }
    }

    // Marks the failed request as not done and moves on to the next import step
    fun handleApiFailure(action: String) {
        // The flag is stored as false, so the stage stays undone for a later run that starts from
        // an earlier step. The same step id as on success is passed, though, so this run moves
        // past it. For example, a failed get_vod_streams leads to stepVodStreams, and series
        // categories come next.
        when (action) {
            "get_vod_categories" -> {
                AppPreferences.editor?.putBoolean("movieCategoryApiStatus", false)?.apply()
                proceedImportStep(stepVodCategories)
            }

            "get_vod_streams" -> {
                AppPreferences.editor?.putBoolean("movieDataApiStatus", false)?.apply()
                proceedImportStep(stepVodStreams)
            }

            "get_series_categories" -> {
                AppPreferences.editor?.putBoolean("seriesCategoryApiStatus", false)?.apply()
                proceedImportStep(stepSeriesCategories)
            }

            "get_series" -> {
                AppPreferences.editor?.putBoolean("seriesDataApiStatus", false)?.apply()
                if (AppPreferences.sharedPreferences?.getBoolean("hideLiveTv", false) ?: false) {
                    proceedImportStep(stepBackdrop)
                } else {
                    proceedImportStep(stepLiveCategories)
                }
            }

            "get_live_categories" -> {
                AppPreferences.editor?.putBoolean("liveCategoryApiStatus", false)?.apply()
                if (AppPreferences.sharedPreferences?.getBoolean("hideLiveTv", false) ?: false) {
                    proceedImportStep(stepBackdrop)
                } else {
                    proceedImportStep(stepLiveStreams)
                }
            }

            "get_live_streams" -> {
                AppPreferences.editor?.putBoolean("liveDataApiStatus", false)?.apply()
                // Like a success, a failed live-stream request leads only to the backdrop check.
                proceedImportStep(stepBackdrop)
            }

            "get_vod_info" -> {
                // counter still advances, so the failed movie is skipped and the next one is
                // requested.
                counter++
                multipleMovieBackdrop()
            }
        }
    }

}
