/*
 * Hosts a CategoryFragment for one content type, taken from the intent's "type" extra, and titles
 * the top panel to match. initListeners shows the clock, date and option views and hides the
 * category picker. It also hands the back, sort and search controls to listener classes that
 * receive this activity, and the search one also receives the panel. The clock and date texts are
 * refreshed on each resume.
 */
package com.player.devplayer.activities

import android.os.Bundle
import android.view.View
import app.helpers.DateUtils
import app.listeners.DialogOrToggleClickListener
import app.listeners.CategoryActivityBase
import app.listeners.CategorySearchClickListener
import app.listeners.CategorySearchTextWatcher
import app.listeners.MultiBackClickListener
import app.multiuser.ui.CategoryFragment
import com.fenbetix.R
import ui.binding.ViewHolderBinding

class CategoryActivity : CategoryActivityBase<ViewHolderBinding>(ViewHolderBinding::inflate) {
    /**
     * Created in initViews. Other classes can read it but not replace it.
     */
    var contentFragment: CategoryFragment? = null
        private set
    /**
     * Public and writable from outside. Nothing in this class changes it.
     */
    var searchActive: Boolean = false
    var contentType: String = ""
        private set
    /**
     * Runs on the panel binding, so the bare view names refer to panel views. The trailing Unit
     * gives the block the return type the override needs.
     */
    override fun initListeners() = binding.panel.run {
        timeText.visibility = View.VISIBLE
        dateText.visibility = View.VISIBLE
        optionLayout.visibility = View.VISIBLE
        categoriesLayout.visibility = View.GONE
        backButton.setOnClickListener(MultiBackClickListener(0, this@CategoryActivity))
        sortButton.setOnClickListener(DialogOrToggleClickListener(0, this@CategoryActivity))
        searchText.addTextChangedListener(CategorySearchTextWatcher(this@CategoryActivity))
        searchButton.setOnClickListener(CategorySearchClickListener(0, this@CategoryActivity, this))
        Unit
    }

    override fun initObservers() {

    }

    override fun initViews() {
        // A missing extra becomes "movie". An empty extra stays empty, so the fragment gets no
        // "type" argument.
        contentType = intent.getStringExtra("type") ?: "movie"
        contentFragment = CategoryFragment().apply {
            arguments = Bundle().apply {
                if (contentType.isNotEmpty()) putString("type", contentType)
            }
        }
        binding.panel.titleText.visibility = View.VISIBLE
        // Any other type, including an empty one, leaves the title at its layout default.
        when(contentType) {
            "live"-> binding.panel.titleText.text = getString(R.string.live)
            "movie" -> binding.panel.titleText.text = getString(R.string.movies)
            "series"-> binding.panel.titleText.text = getString(R.string.series)
            "playlist" -> binding.panel.titleText.text = getString(R.string.playlist)
        }
        // Replacing rather than adding keeps only one fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, this.contentFragment!!).commit()
    }

    override fun onResume() {
        super.onResume()
        binding.panel.timeText?.text = DateUtils.currentTime()
        binding.panel.dateText?.text = DateUtils.currentDate()
    }



    private companion object {
        const val DEFAULT_CONTENT = 0
    }
}
