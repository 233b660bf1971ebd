/*
 * Shows one cast member who is passed in the launching intent under "model". The header, poster
 * and gender are filled at once from that model. Biography, birthday and birthplace arrive later
 * through the view model's castPerson LiveData. onCreate must inflate the binding before anything
 * touches it, then set the horizontal layout manager and register the castPerson and isLoading
 * observers, and only then launch loadCastPersonInfo with the person's id.
 */
package com.player.devplayer.tmdb.activities

import android.os.Bundle
import android.view.View

import com.player.devplayer.activities.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.viewModelScope
import app.coroutines2.loadCastPersonInfo
import kotlinx.coroutines.launch

import app.listeners.BaseFullscreenActivity

import com.player.devplayer.tmdb.models.TMDBCastModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.squareup.picasso.Picasso
import com.fenbetix.R

import adapters.KnownForAdapter

import databinding.ActivityPersonCastInfoBinding

class PersonCastInfoActivity : BaseFullscreenActivity() {

    private val viewModel: MovieSeriesViewModel by viewModels()
    private var castModel: TMDBCastModel? = null
    private lateinit var binding: ActivityPersonCastInfoBinding

    companion object {
        private const val DEFAULT_INT = 0
    }
    private fun loadPoster(posterUrl: String?)
    {
        // Any image failure is caught and only printed, so a bad URL leaves the poster view as it
        // was.
        try {
            if (!posterUrl.isNullOrEmpty()) {

                val placeHolder = ContextCompat.getDrawable(this@PersonCastInfoActivity, R.drawable.no_poster)

                // If the no_poster drawable cannot be resolved, the image loads with no
                // placeholder or error image.
                placeHolder?.let {
                    Picasso.get().load(posterUrl).placeholder(placeHolder)
                        .error(placeHolder).into(binding.tvPoster)
                } ?: Picasso.get().load(posterUrl).into(binding.tvPoster)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun showKnownFor(knownForString: String?) {
        if (!knownForString.isNullOrEmpty()) {
            // comma separated values, one list item each
            val knownForList =
                ArrayList(knownForString.split(Regex(",")))
            // Items are not trimmed, so "Acting, Writing" yields "Acting" and " Writing".
            val knownForAdapter = KnownForAdapter(
                this@PersonCastInfoActivity,
                knownForList
            )
            binding.castRecyclerView.adapter = knownForAdapter

        }
    }

    private fun setGenderText(gender: Int?) {
        // Only code 2 maps to male, so 1, 0 and null all show the female string.
        val genderText = if (gender == 2) {
            getString(R.string.male)
        } else {
            getString(R.string.female)
        }
        binding.details.tvGender.text = genderText
    }

    private fun handleCastPerson(person: TMDBCastModel?) {
        // A null emission leaves the values from the previous emission on screen.
        if (person == null) return
        // A null field becomes empty text, which clears any earlier value.
        binding.tvDescription.text = person.biography ?: ""
        binding.details.tvDateOfBirth.text = person.birthday ?: ""
        binding.details.tvPlaceOfBirth.text = person.place_of_birth ?: ""
    }

    private fun handleLoading(isLoading: Boolean?) {
        // Null counts as not loading, so the bar is hidden.
        binding.progressBarView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonCastInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a "model" extra castModel stays null, so the header stays blank and no request
        // is launched.
        castModel = intent.getParcelableExtra("model")

        castModel?.let {
            binding.includeAppBar.titleText.text = it.name
            binding.details.tvName.text = it.name
            if (!it.known_for_department.isNullOrEmpty()) {
                // The field is written only when the department is non-empty, so otherwise the
                // layout's own text remains.
                binding.details.tvKnownFor.text = it.known_for_department ?: ""
            }
            if (!it.profile_path.isNullOrEmpty()) {
                // profile_path is appended to the fixed base URL without change.
                loadPoster("https://image.tmdb.org/t/p/w200/" + it.profile_path)
            }
            setGenderText(it.gender)
        }
        // show cast
        val horizontalLayoutManager = LinearLayoutManager(
            this@PersonCastInfoActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.castRecyclerView.layoutManager = horizontalLayoutManager

        // observer
        viewModel.castPerson.observe(this, Observer(::handleCastPerson))
        viewModel.isLoading.observe(this, Observer(::handleLoading))

        binding.includeAppBar.backImage.setOnClickListener {
           onBackPressedDispatcher.onBackPressed()
                finish()
        }

        castModel?.let {
            // A missing id falls back to 0, and that id is still requested.
            val personId = it.id ?: DEFAULT_INT
            // The load runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to this activity instance.
            viewModel.viewModelScope.launch { viewModel.loadCastPersonInfo(personId) }
        }


    }
    override fun onResume() {
        super.onResume()
        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
