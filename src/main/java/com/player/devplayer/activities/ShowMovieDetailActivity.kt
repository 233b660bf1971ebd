/*
 * Shows the detail screen for one stream item passed in the launching intent, and finishes at once
 * if no item was passed. initViews reads the extras, shows the name and poster, and starts
 * coroutines that check the favorite state and load the backdrop details. Results come back
 * through the view model's LiveData, which initObservers handles. The TMDB info only fills fields
 * still empty on the shared streamModel. A streamData emission replaces streamModel and rewrites
 * the detail fields, while isSuccess drives the favorite button. backdropList is shared between
 * those observers and loadRandomBackdrop, which picks one URL at random to show.
 */
package com.player.devplayer.activities

import android.view.View
import com.player.devplayer.activities.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.CastAdapter
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.tmdb.models.TMDBCastModel
import com.player.devplayer.tmdb.models.TMDBInfoModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.fenbetix.R
import ui.binding.MovieDetailBinding
import app.coroutines2.loadBackdropDetail
import app.coroutines2.checkIsFav
import app.extensions.hide
import app.extensions.show
import app.helpers.CacheManager.doubleToFloat as ratingFromDouble
import app.helpers.CacheManager.stringToFloat as ratingFromString
import app.helpers.CacheManager.setFavoriteState
import kotlinx.coroutines.launch
import app.listeners.MovieActionClickListener
import app.listeners.MovieCastClickListener
import app.listeners.MovieDetailActivityBase
import app.listeners.MovieTrailerClickListener
import app.listeners.ActionClickListener
import app.listeners.PlayOrCategoryClickListener
import java.util.Random

class ShowMovieDetailActivity : MovieDetailActivityBase<MovieDetailBinding>(MovieDetailBinding::inflate) {

    @JvmField var contentType = ""

    /**
     * Null until initViews reads it. The streamData observer swaps in a new object, and the info
     * observer changes that object's fields in place.
     */
    @JvmField var streamModel: StreamDataModel? = null

    @JvmField var categoryId: String? = null

    /**
     * Follows the last value emitted by viewModel.isSuccess.
     */
    @JvmField var isFavorite = false

    val viewModel: MovieSeriesViewModel by viewModels()

    /**
     * Candidate backdrop URLs. The info observer appends one TMDB URL, and the streamData observer
     * replaces the whole list with the entries parsed from extraInfo.
     */
    @JvmField var backdropList = ArrayList<String>()

    public override fun initViews() {
        val intent = intent
        // When extras are missing, the type falls back to "movie" and the category id falls back
        // to "-1".
        contentType = intent?.extras?.getString("type") ?: "movie"
        streamModel = intent.extras?.getParcelable("model")
        categoryId = intent?.getStringExtra("category_id") ?: "-1"
        
        binding.details.errorLayout.hide(true)

        val model = streamModel
        // Without a model nothing is loaded and the screen closes.
        if (model != null) {
            binding.tvName.text = model.name
            binding.includeAppBar.titleText.text = model.name
            loadPoster(model.streamIcon)

            // Both coroutines run in viewModelScope and report only through LiveData. The progress
            // bar shown here is hidden by the streamData observer.
            viewModel.viewModelScope.launch { checkIsFav(model, viewModel) }

            binding.progressBarView.show(true)
            viewModel.viewModelScope.launch { viewModel.loadBackdropDetail(model) }
        } else {
            finish()
        }
    }

    public override fun initObservers() {
        viewModel.info.observe(this) { info: TMDBInfoModel? ->
            if (info == null) return@observe
            // Runs before the streamModel check, so the cast row updates even when no model is
            // set.
            updateCast(this, info.credits?.castList)
            val binding = this.binding
            val streamModel = this.streamModel ?: return@observe

            val details = binding.details

            // Fill missing fields from TMDB info
            if (streamModel.releaseDate.isNullOrEmpty() && !info.releaseDate.isNullOrEmpty()) {
                // Each field copied from TMDB is written to the model as well as the view. Because
                // the check is for empty, a later info emission does not overwrite a value already
                // filled.
                streamModel.releaseDate = info.releaseDate
                details.releaseDateText.text = info.releaseDate
            }

            if (streamModel.director.isNullOrEmpty() && !info.director.isNullOrEmpty()) {
                streamModel.director = info.director
                details.directorText.text = info.director ?: ""
            }

            if (streamModel.genre.isNullOrEmpty()) {
                val genres = info.genres
                // Joins the genre names with ", " and leaves no separator after the last index, so
                // [Action, Drama] becomes "Action, Drama".
                val size = genres?.size ?: 0
                var genreText = ""
                if (genres != null) {
                    for ((index, genre) in genres.withIndex()) {
                        val separator = if (index == size - 1) "" else ", "
                        genreText = StringBuilder(genreText).append(genre.name).append(separator).toString()
                    }
                }
                // An empty result is stored as "" and the label keeps its text. The empty check
                // still treats "" as missing, so the next info emission tries again.
                streamModel.genre = genreText
                if (genreText.isNotEmpty()) {
                    details.genreText.text = genreText
                }
            }

            if (streamModel.cast.isNullOrEmpty()) {
                val castList = info.credits?.castList
                var castText = ""
                if (castList != null) {
                    for (cast in castList) {
                        // A comma is prepended only once castText is non-empty, so names A, B, C
                        // become "A, B, C".
                        castText = StringBuilder(castText).append(if (castText.isEmpty()) "" else ", ").append(cast.name).toString()
                    }
                }
                streamModel.cast = castText
                details.castText.text = castText
            }

            // Backdrop image
            if (streamModel.extraInfo.isNullOrEmpty() && !info.backdrop_path.isNullOrEmpty()) {
                // Stored in extraInfo as well as the list. If the model is later re-emitted with
                // this value, the streamData observer splits it back into a one-entry list.
                val backdropUrl = "https://image.tmdb.org/t/p/w500/${info.backdrop_path}"
                streamModel.extraInfo = backdropUrl
                backdropList.add(backdropUrl)
                loadRandomBackdrop()
            }

            // Poster image
            if (streamModel.streamIcon.isNullOrEmpty() && !info.poster_path.isNullOrEmpty()) {
                // Uses the w200 size path for posters, while the backdrop above uses w500.
                streamModel.streamIcon = "https://image.tmdb.org/t/p/w200/${info.poster_path}"
                loadPoster(streamModel.streamIcon)
            }

            // Plot/description
            if (streamModel.plot.isNullOrEmpty() && streamModel.description.isNullOrEmpty() && !info.overview.isNullOrEmpty()) {
                // Runs only when neither plot nor description exists, and the text is written to
                // description.
                streamModel.description = info.overview
                binding.tvMovieDescription.text = info.overview ?: ""
                binding.tvMovieDescription.show(true)
            }

            // Duration
            val runtime = info.runtime
            if (streamModel.duration.isNullOrEmpty() && runtime != null) {
                // Needs a positive runtime, but the text displayed is info.duration rather than
                // the runtime number.
                if (runtime > 0) {
                    streamModel.duration = info.duration
                    details.durationText.text = streamModel.duration
                }
            }

            // Rating from popularity
            val popularity = info.popularity
            if (streamModel.rating.isNullOrEmpty() && popularity != null) {
                // Skipped when the model already has a rating. The converted popularity is halved
                // for the bar, so if the conversion gives 8.0, the bar shows 4.0.
                binding.itemRatingBar.rating = ratingFromDouble(popularity.toDouble()) / 2
            }
        }

        // Cast list observer
        viewModel.cast.observe(this) { list: ArrayList<TMDBCastModel>? ->
            updateCast(this, list)
        }

        // Stream data observer
        viewModel.streamData.observe(this) { model: StreamDataModel? ->
            binding.details.detailsLayout.show(true)
            // A null emission still reveals the details layout and hides the progress bar below,
            // but leaves streamModel unchanged.
            if (model != null) {
                // Later info emissions fill this new object, not the one read from the intent.
                streamModel = model
                binding.details.loadingIndicator.hide(true)

                val details = binding.details
                details.dataLayout.hide(true)

                // Set name
                binding.tvName.text = model.name ?: ""
                binding.includeAppBar.titleText.text = model.name ?: ""

                // Director
                if (!model.director.isNullOrEmpty()) {
                    details.directorText.text = model.director
                } else {
                    details.directorText.text = getString(R.string.n_a)
                }

                // Duration
                if (!model.duration.isNullOrEmpty()) {
                    details.durationText.text = model.duration
                } else {
                    details.durationText.text = getString(R.string.n_a)
                }

                // Rating
                val rating = model.rating
                if (!rating.isNullOrEmpty()) {
                    // Turns a comma decimal into a dot before parsing: "7,5" becomes "7.5", and if
                    // that parses as 7.5 both bars show 3.75.
                    val ratingValue = if (rating.contains(",")) {
                        rating.replace(",", ".")
                    } else {
                        rating
                    }
                    
                    details.ratingBar.rating = (ratingFromString(ratingValue) / 2f)
                    binding.itemRatingBar.rating = (ratingFromString(ratingValue) / 2f)
                }

                // Release date
                if (!model.releaseDate.isNullOrEmpty()) {
                    details.releaseDateText.text = model.releaseDate
                } else {
                    details.releaseDateText.text = getString(R.string.n_a)
                }

                // Genre
                if (!model.genre.isNullOrEmpty()) {
                    details.genreText.text = model.genre
                } else {
                    details.genreText.text = getString(R.string.n_a)
                }

                // Cast
                if (!model.cast.isNullOrEmpty()) {
                    details.castText.text = model.cast
                } else {
                    details.castText.text = getString(R.string.n_a)
                }

                // Trailer button
                if (!model.youtubeTrailer.isNullOrEmpty()) {
                    binding.btnTrailer.visibility = View.VISIBLE
                } else {
                    binding.btnTrailer.visibility = View.GONE
                }

                // Description/Plot
                val desc = when {
                    !model.description.isNullOrEmpty() -> model.description
                    !model.plot.isNullOrEmpty() -> model.plot
                    else -> ""
                }
                if (!desc.isNullOrEmpty()) {
                    binding.tvMovieDescription.text = desc
                } else {
                    binding.tvMovieDescription.hide(true)
                }

                // Backdrop images
                val extraInfo = model.extraInfo
                if (!extraInfo.isNullOrEmpty()) {
                    // Clears the old list object, then replaces the field with a fresh list split
                    // on commas, so "u1,u2" gives [u1, u2]. Any TMDB URL added earlier is dropped.
                    backdropList.clear()
                    backdropList = ArrayList(extraInfo.split(Regex(",")))
                    loadRandomBackdrop()
                }

                details.detailsLayout.visibility = View.VISIBLE
            }

            // Runs for null and non-null emissions alike, ending the loading state started in
            // initViews.
            binding.progressBarView.hide(true)
        }

        // Favorite status observer
        viewModel.isSuccess.observe(this) { model: Boolean ->
            isFavorite = model
            // Applies the new state to the button through the shared CacheManager helper.
            setFavoriteState(binding.details.favoriteButton, isFavorite)
        }
    }

    public override fun initListeners() {
        val binding = this.binding
        // Overwrites the title text that initViews sets from the model name, so the text shown
        // depends on which of the two runs later.
        binding.includeAppBar.titleText.text = getString(R.string.info)
        binding.includeAppBar.backImage.setOnClickListener(ActionClickListener(this, ActionClickListener.TYPE_MOVIE_DETAIL_BACK))

        // Hides the season and episode views, which this movie screen does not use.
        binding.details.loadingIndicator.hide(true)
        binding.episodeTabBar.hide(true)
        binding.episodeLayout.hide(true)
        binding.tvSeason.hide(true)
        binding.tvEpisode.hide(true)

        // Play button
        binding.tvPlay.setOnClickListener(PlayOrCategoryClickListener(0, this))
        
        // Trailer button
        val trailerBtn = binding.btnTrailer
        // Starts hidden and becomes visible only when the streamData observer sees a
        // youtubeTrailer value.
        trailerBtn.hide(true)
        trailerBtn.setOnClickListener(MovieTrailerClickListener(0, this))

        // Favorite button
        val favoriteBtn = binding.details.favoriteButton
        if (favoriteBtn != null) {
            favoriteBtn.setOnClickListener(MovieActionClickListener(0, this))
        }
    }

    /**
     * Does nothing for a null or empty URL. The no_poster drawable serves as both loading
     * placeholder and error image when it resolves, and any exception is printed rather than
     * rethrown.
     */
    fun loadPoster(url: String?) {
        try {
            if (!url.isNullOrEmpty()) {
                val placeholderDrawable = ContextCompat.getDrawable(this, R.drawable.no_poster)
                if (placeholderDrawable != null) {
                    Picasso.get()
                        .load(url)
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .into(binding.tvPoster)
                } else {
                    Picasso.get()
                        .load(url)
                        .into(binding.tvPoster)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadRandomBackdrop() {
        try {
            if (backdropList.isNotEmpty()) {
                val random = Random()
                // Picks a uniform random index, so a list of 3 gives index 0, 1 or 2.
                val index = random.nextInt(backdropList.size)
                val url = backdropList[index]
                if (url.isNotEmpty()) {
                    Picasso.get()
                        .load(url)
                        .into(binding.ivBackdrop, object : Callback {
                            override fun onSuccess() {
                                binding.ivBackdrop.visibility = View.VISIBLE
                            }

                            // On a failed load the view is hidden and another random pick is
                            // tried.
                            override fun onError(e: Exception) {
                                binding.ivBackdrop.visibility = View.GONE
                                loadRandomBackdrop()
                            }
                        })
                } else {
                    // An empty entry, such as one from a trailing comma in extraInfo, triggers
                    // another random pick.
                    loadRandomBackdrop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Updates the cast RecyclerView with the provided cast list.
         */
        @JvmStatic
        fun updateCast(activity: ShowMovieDetailActivity, castList: ArrayList<TMDBCastModel>?) {
            // Called from both the info and cast observers, and each call builds a new adapter, so
            // whichever list arrives last is the one shown. A null or empty list hides the row.
            if (!castList.isNullOrEmpty()) {
                activity.binding.castRecyclerView.show(true)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                val adapter = CastAdapter(activity, castList, MovieCastClickListener(activity))
                activity.binding.castRecyclerView.apply {
                    this.layoutManager = layoutManager
                    this.adapter = adapter
                }
            } else {
                activity.binding.castRecyclerView.hide(true)
            }
        }
    }
}
