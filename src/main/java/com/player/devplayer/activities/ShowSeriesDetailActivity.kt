/*
 * Shows the detail screen of one series. It starts from a StreamDataModel passed in the intent
 * extras, shows its fields, and launches view-model loads for extra info and for the episode list.
 * Observers fill blank fields of that same model in place from the info result. When episodes
 * arrive, they are copied from EpisodeCache, the distinct seasons are derived, and the
 * recent-watches table decides which season and episode start selected. The season's episodes then
 * go into the episode list, and that selection drives the play button. allEpisodes,
 * filteredEpisodes, selectedSeason, selectedEpisode and backdropList are the state shared between
 * these paths.
 */
package com.player.devplayer.activities

import javax.inject.Inject
import android.database.Cursor
import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EpisodeAdapter
import app.adapters.SeasonDialogAdapter
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.fenbetix.R
import ui.binding.MovieDetailBinding
import app.cast.CastAdapter
import app.parental.AppPreferences
import app.parental.RecentWatchDbHelper
import app.helpers.CacheManager
import app.helpers.DialogUtils
import app.helpers.StreamLauncher
import java.util.HashSet
import java.util.Random
import kotlinx.coroutines.launch
import app.coroutines2.loadEpisodeList
import app.listeners.HiltShowSeriesDetailBase
import app.listeners.SeriesCastClickListener
import app.listeners.SeriesDetailClickListener
import app.listeners.SeriesDetailLaunchListener
import app.listeners.SeriesDetailRefreshCallback
import app.listeners.SeriesEpisodeClickListener
import app.listeners.SeriesItemViewTypeClickListener
import app.listeners.SeriesTrailerLiveClickListener
import playlist.StreamOptionsHelper
import app.state.EpisodeCache
import app.extensions.hide
import app.logging.ErrorLogger
import app.extensions.setOnSafeClickListener
import app.extensions.show

/**
 * Implements SeasonSelectListener so the season dialog opened from tvSeason reports the chosen
 * number back to onSeasonSelected.
 */
class ShowSeriesDetailActivity :
    HiltShowSeriesDetailBase<MovieDetailBinding>(MovieDetailBinding::inflate),
    SeasonDialogAdapter.SeasonSelectListener {

    /**
     * Set once from the intent in initViews. The info observer later writes missing fields into
     * this same object, so later bindStreamData calls see the filled values.
     */
    var streamModel: StreamDataModel? = null
        private set

    /**
     * Backdrop image URLs. bindStreamData replaces the list with the comma-split extraInfo, and
     * the info observer can append one TMDB backdrop URL.
     */
    private var backdropList: ArrayList<String> = ArrayList()
    /**
     * Mirrors the last value of viewModel.isSuccess and drives the favorite button state.
     */
    var favorite = false
        private set
    val viewModel: MovieSeriesViewModel by viewModels()
    /**
     * Episode the play button starts. It comes from the recent-watches row when one matches, and
     * otherwise from the first episode of the shown season.
     */
    private var selectedEpisode: EpisodeSeasonModel? = null
    /**
     * Distinct season numbers in ascending order, rebuilt in selectInitialSeason; an episode with
     * a null season counts as season 0.
     */
    private val seasonNumberList: ArrayList<Int> = ArrayList()
    private var selectedSeason = 0

    /**
     * Episodes of selectedSeason only, refilled from allEpisodes on each season change.
     */
    private val filteredEpisodes = ArrayList<EpisodeSeasonModel>()
    /**
     * Copy of EpisodeCache.episodes, refreshed whenever the episodes or streamDetail observers
     * fire.
     */
    private val allEpisodes = ArrayList<EpisodeSeasonModel>()

    /**
     * Becomes true after Picasso shows a backdrop, which stops bindStreamData from replacing
     * backdropList again.
     */
    private var backdropLoaded = false

    @Inject
    lateinit var popUpHelper: StreamOptionsHelper

    /* ---------------- LOAD SEASONS ---------------- */

    override fun onSeasonSelected(seasonNumber: Int) {
        // A null seasonNumber is matched as 0. For example, with episodes in seasons [1, 1, 2],
        // selecting 2 leaves one episode in filteredEpisodes.
        selectedSeason = seasonNumber
        binding.tvSeason.text = "${getString(R.string.season)} $seasonNumber"

        filteredEpisodes.clear()
        allEpisodes.forEach {
            if ((it.seasonNumber ?: 0) == seasonNumber) filteredEpisodes.add(it)
        }
        // Rebuilds the list and passes true so focus moves to the play button.
        updateEpisodeList(true)
    }

    /* ---------------- LISTENERS ---------------- */

    override fun initListeners() {
        binding.apply {
            includeAppBar.titleText.text = getString(R.string.info)
            includeAppBar.backImage.setOnClickListener(SeriesDetailClickListener(0, this@ShowSeriesDetailActivity))


            // Play, cast, episode tab, season and trailer controls start hidden. The streamDetail
            // observer shows most of them once episodes exist, and bindStreamData shows the
            // trailer button only when a trailer value is present.
            tvPlay.hide()
            castText.hide()
            tvEpisode.hide()
            episodeTabBar.hide()
            btnEpisode.visibility = View.VISIBLE
            tvSeason.hide()
            btnTrailer.hide()
            tvMovieDescription.visibility = View.VISIBLE




            ivSort.setOnSafeClickListener {
                DialogUtils.showSortDialog(
                    this@ShowSeriesDetailActivity,
                    "type_EPISODE",
                    SeriesDetailRefreshCallback(this@ShowSeriesDetailActivity)
                )
            }
            tvSeason.setOnSafeClickListener {
                // Before episodes have loaded, the season list is empty and tapping does nothing.
                if (seasonNumberList.isNotEmpty()) {
                    DialogUtils.showCategoryDialog(
                        this@ShowSeriesDetailActivity,
                        seasonNumberList,
                        selectedSeason,
                        this@ShowSeriesDetailActivity
                    )
                }
            }

            tvPlay.setOnSafeClickListener {
                // Playback needs at least one episode in the current season. selectedEpisode may
                // still be null here and is passed as is.
                if (filteredEpisodes.isNotEmpty()) {
                    StreamLauncher.playSeries(this@ShowSeriesDetailActivity,
                        selectedEpisode,
                        filteredEpisodes, streamModel)
                }

            }

            btnTrailer.setOnClickListener(SeriesTrailerLiveClickListener(0, this@ShowSeriesDetailActivity))

            tvEpisode.setOnClickListener(SeriesEpisodeClickListener(this@ShowSeriesDetailActivity))
            // The cast and episode tabs each show their own panel and hide the other, so only one
            // panel is visible at a time.
            castText.setOnSafeClickListener {
                castSelected.show()
                castRecyclerView.show()
                episodeLayout.hide()
                episodeSelected.hide()
            }

            btnEpisode.setOnSafeClickListener {
                castSelected.hide()
                castRecyclerView.hide()
                episodeLayout.show()
                episodeSelected.show()

            }

            details.apply {
                // Hidden until a description is known; bindStreamData or the info observer shows
                // it again.
                btnMore.hide()
                btnFavorite?.setOnClickListener(SeriesDetailLaunchListener(this@ShowSeriesDetailActivity))
            }

        }
    }

    /* ---------------- OBSERVERS ---------------- */

    override fun initObservers() {

        viewModel.isSuccess.observe(this) {
            favorite = it
            CacheManager.setFavoriteState(binding.details.btnFavorite, favorite)
        }

        viewModel.isLoading.observe(this) {
            binding.episodeLoadProgressBar.show(it)
        }

        // Values from the info result are copied only into fields of streamModel that are still
        // null or empty, so data that came with the intent always wins.
        viewModel.info.observe(this) { info ->
            if (info != null) {
                val list = info.credits?.castList
                if (!list.isNullOrEmpty()) {
                    binding.castRecyclerView.show()
                    binding.castText.show()

                    binding.castRecyclerView.layoutManager =
                        LinearLayoutManager(
                            this,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // The adapter is attached but the list stays hidden; it becomes visible only
                    // when the cast tab is tapped.
                    binding.castRecyclerView.adapter = CastAdapter(this, list, SeriesCastClickListener(this))
                    binding.castRecyclerView.hide()
                } else {
                    binding.castText.hide()
                    binding.castRecyclerView.hide()
                }
                binding.apply {
                    streamModel?.let {
                        val model = it
                        //====pull from api====
                        if (model.releaseDate.isNullOrEmpty()) {
                            if (!info.releaseDate.isNullOrEmpty()) {
                                model.releaseDate = info.releaseDate
                                details.tvReleaseDate.text = info.releaseDate
                            }
                        }
                        // Genre names are joined with ", " except after the last one; for example,
                        // Drama and Crime become "Drama, Crime". An empty result is stored but not
                        // shown.
                        if (model.genre.isNullOrEmpty()) {
                            var genre = ""
                            val count = info.genres?.size ?: 0
                            info.genres?.forEachIndexed { index, genreModel ->
                                genre += "${genreModel.name}${if (index == count - 1) "" else ", "}"
                            }
                            model.genre = genre
                            if (genre.isNotEmpty()) details.tvGenre.text = genre
                        }

                        if (model.cast.isNullOrEmpty()) {
                            // The separator is added only once cast already holds a name, so no
                            // leading comma appears.
                            var cast = ""
                            info.credits?.castList?.forEach {
                                cast += (if (cast.isEmpty()) "" else ", ") + it.name
                            }
                            model.cast = cast
                            details.tvCast.text = cast
                        }

                        if (model.director.isNullOrEmpty()) {
                            if (!info.director.isNullOrEmpty()) {
                                model.director = info.director
                                details.tvDirector.text = info.director ?: ""
                            }
                        }

                        // The TMDB backdrop URL is stored on the model and added to backdropList.
                        // A random entry of the list is then shown, so it can be this one or an
                        // earlier one.
                        if (model.extraInfo.isNullOrEmpty()) {
                            if (!info.backdrop_path.isNullOrEmpty()) {
                                val backdrop =
                                    "https://image.tmdb.org/t/p/w500/" + info.backdrop_path
                                model.extraInfo = backdrop
                                backdropList.add(backdrop)
                                showRandomBackdrop()
                            }
                        }

                        if (model.streamIcon.isNullOrEmpty()) {
                            if (!info.poster_path.isNullOrEmpty()) {
                                model.streamIcon = "https://image.tmdb.org/t/p/w200/" +
                                        info.poster_path
                                loadPoster(model.streamIcon)
                            }
                        }

                        if (model.plot.isNullOrEmpty() && model.description.isNullOrEmpty()) {
                            if (!info.overview.isNullOrEmpty()) {
                                model.description = info.overview
                                details.tvMovieDescription.text = info.overview ?: ""
                                details.tvMovieDescription.show()
                                details.btnMore.show()
                            }
                        }

                        if ((model.duration.isNullOrEmpty())) {
                            // Duration is copied only when runtime is positive; a zero or null
                            // runtime leaves the duration row as it was.
                            if (info.runtime != null && info.runtime!! > 0) {
                                model.duration = info.duration
                                details.tvDuration.text = model.duration
                                details.durationLayout.visibility = View.VISIBLE
                            }
                        }

                        // Only the item rating bar is updated here, with popularity halved;
                        // model.rating stays empty.
                        if ((model.rating.isNullOrEmpty())) {
                            if (info.popularity != null) {
                                val rating =
                                    CacheManager.doubleToFloat(info.popularity ?: 0.0)
                                itemRatingBar.rating = rating/2
                            }
                        }
                    }
                }
            }
        }

        // The list shown is read from EpisodeCache, not from the emitted value. The emitted value
        // only decides whether the no-data message appears.
        viewModel.episodes.observe(this) {
            allEpisodes.clear()
            allEpisodes.addAll(EpisodeCache.episodes ?: ArrayList())

            if (it.isNullOrEmpty()) {
                binding.tvNoDataFound.show()
            } else {
                selectInitialSeason()
                binding.tvNoDataFound.hide()
            }
        }

        // Besides refreshing allEpisodes, this path rebinds the model and decides whether the
        // play, season and episode controls are visible.
        viewModel.streamDetail.observe(this) {
            if (it != null) {
                allEpisodes.clear()
                allEpisodes.addAll(EpisodeCache.episodes ?: ArrayList())
                bindStreamData(it)

                if (allEpisodes.isNotEmpty()) {
                    selectInitialSeason()
                    binding.tvNoDataFound.hide()
                    binding.tvEpisode.show()
                    binding.tvPlay.show()
                    binding.tvSeason.show()
                    binding.episodeTabBar.show()
                } else {
                    binding.tvNoDataFound.show()
                    binding.tvSeason.hide()
                    binding.tvEpisode.hide()
                    binding.tvPlay.hide()
                }
            }

        }

    }

    /* ---------------- VIEW INIT ---------------- */

    override fun initViews() {
        val type = intent?.extras?.getString("type")
        // Without a "model" extra, nothing is loaded and only the view-type toggle is set up.
        streamModel = intent.extras?.getParcelable("model")
        val categoryId = intent?.getStringExtra("category_id")

        streamModel?.let {
            binding.tvName.text = it.name
            //====from Arraylist====
            loadPoster(it.cover)
            bindStreamData(it)
            //====from api====
            val model = streamModel
            viewModel.viewModelScope.launch { viewModel.getInfo(model) }
            // This is only non-empty when bindStreamData has just split a non-empty extraInfo into
            // backdropList.
            val backdrop = if (backdropList.isNotEmpty()) backdropList[0] else ""
            streamModel?.let { stream ->
                viewModel.viewModelScope.launch { viewModel.loadEpisodeList(stream, backdrop) }
            }
        }
        setupViewTypeToggle()
    }

    /* ---------------- BIND DATA ---------------- */

    private fun bindStreamData(model: StreamDataModel) {

        // Each field is written only when the model has a value, so repeated calls never blank out
        // text already shown.
        binding.includeAppBar.titleText.text = model.name

        binding.progressBarView.show(false)

        if (!model.director.isNullOrEmpty()) binding.details.tvDirector.text = model.director
        if (!model.duration.isNullOrEmpty()) {
            binding.details.tvDuration.text = model.duration
            binding.details.durationLayout.visibility = View.VISIBLE
        } else binding.details.durationLayout.visibility = View.GONE

        var rating = model.rating
        if (!rating.isNullOrEmpty()) {
            // A comma decimal is turned into a dot before parsing and then halved; for example,
            // "7,4" becomes "7.4" and shows as 3.7.
            if (rating.contains(",")) rating = rating.replace(",", ".")
            binding.details.ratingBar.rating = CacheManager.stringToFloat(rating)/2
            binding.itemRatingBar.rating = CacheManager.stringToFloat(rating)/2
        }
        if (!model.releaseDate.isNullOrEmpty()) binding.details.tvReleaseDate.text =
            model.releaseDate
        if (!model.genre.isNullOrEmpty()) binding.details.tvGenre.text = model.genre
        if (!model.cast.isNullOrEmpty()) binding.details.tvCast.text = model.cast
        binding.btnTrailer.show(!model.youtubeTrailer.isNullOrEmpty())

        // description takes priority over plot, and neither is shown when both are empty.
        val description = when {

            !model.description.isNullOrEmpty() -> model.description
            !model.plot.isNullOrEmpty() -> model.plot
            else -> null
        }

        if (!description.isNullOrEmpty()) {
            binding.details.btnMore.show()  // Show the "More" button
            binding.details.tvMovieDescription.text = description  // Display story
        }

        model.extraInfo?.let { extra ->
            if (!backdropLoaded && extra.isNotEmpty()) {
                backdropList.clear()
                backdropList = ArrayList(extra.split(Regex(",")))
                showRandomBackdrop()
            }
        }

        binding.details.apply {
            loadingLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }

    }

    /**
     * Picks a random URL. On a load error it calls itself again to pick another one, and empty
     * entries are removed before the retry.
     */
    private fun showRandomBackdrop() {
        try {
           if (backdropList.isEmpty()) return
            val randomIndex = Random().nextInt(backdropList.size)
            val selectedPath = backdropList[randomIndex]
            if (selectedPath.isNotEmpty()) {
                Picasso.get().load(selectedPath)
                    .into(binding.ivBackdrop, object : Callback {
                        override fun onSuccess() {
                            backdropLoaded = true
                            binding.ivBackdrop.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            backdropLoaded = false
                            binding.ivBackdrop.visibility = View.GONE
                            showRandomBackdrop()
                        }
                    })
            } else {
                // An empty entry is dropped and another one is picked.
                backdropList.removeAt(randomIndex)
                showRandomBackdrop()
            }
        }catch(e: Exception){
            e.printStackTrace()
        }

    }

    /* ---------------- HELPERS ---------------- */



    fun setupViewTypeToggle() {
        // The stored view type defaults to 1 and chooses the toggle icon; updateEpisodeList reads
        // the same key to choose the layout.
        val view = AppPreferences.preferences?.getInt("seriesItemViewType",1) ?: 1
        val drawableResId = when(view){
            1-> R.drawable.ic_grid_epg
            2-> R.drawable.ic_grid_view
            3-> R.drawable.ic_list_view
            else-> R.drawable.ic_grid_view
        }

        binding.ivType.setImageDrawable(
            ContextCompat.getDrawable(this,drawableResId)
        )
        binding.ivType.setOnClickListener(SeriesItemViewTypeClickListener(this))
    }



    private fun loadPoster(url: String?) {
        try {
            // A null or empty URL leaves the current poster untouched. no_poster is used as both
            // placeholder and error image when that drawable exists.
            if (!url.isNullOrEmpty()) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.no_poster)
                if (drawable != null)
                    Picasso.get().load(url).placeholder(drawable).error(drawable).into(binding.tvPoster)
                else Picasso.get().load(url).into(binding.tvPoster)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, season 2 episode 5 gives "Play - S2E5"; nothing changes while selectedEpisode
     * is null.
     */
    private fun updatePlayButtonText() {
        selectedEpisode?.let {
            binding.tvPlay.text =
                "${getString(R.string.play)} - S${it.seasonNumber}E${it.episodeNum}"
        }
    }

    fun updateEpisodeList(setFocus: Boolean) {
        binding.apply {
            // Old item views and the recycled pool are cleared so items built for a previous
            // layout manager are not reused.
            ViewCompat.setNestedScrollingEnabled(episodeRecyclerView, false)
            episodeRecyclerView.apply {
                removeAllViewsInLayout()
                recycledViewPool.clear()
                setHasFixedSize(true)
            }
            val view = AppPreferences.preferences?.getInt("seriesItemViewType",1) ?: 1
            // View type 1 is a vertical list, 2 a four-column grid and 3 a two-column grid; any
            // other value falls back to the list.
            episodeRecyclerView.layoutManager = when(view){
                1->LinearLayoutManager(
                    this@ShowSeriesDetailActivity, RecyclerView.VERTICAL, false
                )
                2->GridLayoutManager(this@ShowSeriesDetailActivity, 4)
                3->GridLayoutManager(this@ShowSeriesDetailActivity, 2)
                else->LinearLayoutManager(
                    this@ShowSeriesDetailActivity, RecyclerView.VERTICAL, false
                )
            }


        }

        if (filteredEpisodes.isNotEmpty()) {
            // The adapter receives its own copy, so a later filteredEpisodes.clear() does not
            // empty the list it is showing.
            val list = ArrayList<EpisodeSeasonModel>().apply {
                addAll(filteredEpisodes)
            }
            binding.apply {
                // Shows the count of the current season, for example "Episodes (10)".
                btnEpisode.text = "${getString(R.string.episodes)} (${filteredEpisodes.size})"
                val adapter = EpisodeAdapter(list, this@ShowSeriesDetailActivity, backdropList,
                    streamModel =   streamModel, playMenuActions = popUpHelper)
                // The first episode of the shown season is taken when nothing is selected yet or
                // the selection is from another season, so an episode picked from the recent-watch
                // row is kept.
                if (selectedEpisode == null || (selectedEpisode?.seasonNumber ?: 0) != selectedSeason) {
                    selectedEpisode = list[0]
                    updatePlayButtonText()
                }

                episodeRecyclerView.adapter = adapter
            }
        }

        // Focus moves even when filteredEpisodes was empty and no adapter was set.
        if (setFocus) {
            binding.tvPlay.requestFocus()
        }
    }

    /**
     * Called only after allEpisodes has been refilled. It derives the seasons, then chooses the
     * starting season and episode from the recent-watches row.
     */
    private fun selectInitialSeason() {
        binding.episodeLoadProgressBar.hide()
        if (allEpisodes.isEmpty()) return

        // The HashSet drops duplicate season numbers and the sort orders them; for example, [2, 1,
        // 2] becomes [1, 2].
        val seasons = HashSet<Int>()
        allEpisodes.forEach { seasons.add(it.seasonNumber ?: 0) }
        seasonNumberList.clear()
        seasonNumberList.addAll(seasons)
        seasonNumberList.sort()
        if (seasonNumberList.isNotEmpty()){
            binding.tvSeason.show()
            binding.tvNoDataFound.hide()
        }else{
            binding.tvSeason.hide()
            binding.tvNoDataFound.show()
        }

        // Look up the last watched episode of this series for the current user
        val seriesId = streamModel?.seriesId
        val dbHelper = viewModel.tmdbRepository.recentWatchDatabase
        // With no stored user, "-1" is used as the user id in the query.
        val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
        var stream: StreamDataModel? = null
        var cursor: Cursor? = null
        try {
            val database = dbHelper.writableDatabase
            dbHelper.database = database
            cursor = database?.rawQuery(
                "SELECT * FROM table_recent_watches WHERE userid=? AND series_id=?",
                arrayOf(userId, seriesId.toString())
            )
            // Every matching row is read in turn and only the last one is kept.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    stream = RecentWatchDbHelper.streamFromCursor(cursor)
                } while (cursor.moveToNext())
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is logged through ErrorLogger and treated as "no recent watch".
            ErrorLogger.log(dbHelper, e.cause.toString())
            stream = null
        } finally {
            cursor?.close()
        }

        if (stream != null) {
            if (allEpisodes.isNotEmpty()) {
                // extraCount1 of the recent row is compared with episodeId; if nothing matches,
                // selectedEpisode keeps its old value.
                for (episodeSeason in allEpisodes) {
                    if (episodeSeason.episodeId != null &&
                        episodeSeason.episodeId == stream.extraCount1) {
                        selectedEpisode = episodeSeason
                        break
                    }
                }
                var foundSeason = false
                for (season in seasonNumberList) {
                    // extraCount2 of the recent row is compared with the season numbers.
                    if (season == stream.extraCount2) {
                        selectedSeason = season
                        foundSeason = true
                        break
                    }
                }
                // Without a matching season, the first (lowest) season is used. updateEpisodeList
                // then replaces selectedEpisode if it belongs to another season.
                onSeasonSelected(if (foundSeason) selectedSeason else seasonNumberList[0])
                updatePlayButtonText()
            }
        } else {
            updatePlayButtonText()
            // seasonNumberList cannot be empty here, because the method returned earlier when
            // allEpisodes was empty.
            onSeasonSelected(seasonNumberList[0])
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
