/*
 * Shows how much cache the app holds, stores the auto-clear preference from a checkbox and lists
 * six delete entries in a RecyclerView. The cache label is computed once in initViews through
 * updateCacheSize, which other code can call again to refresh it. The activity is passed to
 * DeleteItemAdapter as its OnStreamSelectedListener, so a tapped entry comes back to
 * onStreamSelected and opens a confirmation dialog with a FavouriteToggleCallback for that item.
 * Each onResume hides both ad containers.
 */
package com.player.devplayer.activities

import com.player.devplayer.activities.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.epg.ChannelItem
import app.adapters.DeleteItemAdapter
import app.extensions.ViewClickBinder
import app.helpers.DialogUtils
import app.listeners.AutoClearCacheCheckListener
import app.listeners.ClearActivityBase
import app.listeners.ClearCacheClickListener
import app.listeners.ClearDataClickHandler
import app.listeners.FavouriteToggleCallback
import app.parental.AppPreferences
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import ui.binding.CheckableItemBinding
import listener.OnStreamSelectedListener

class ClearActivity :
    ClearActivityBase<CheckableItemBinding>(CheckableItemBinding::inflate),
    OnStreamSelectedListener {
    val viewModel: StreamCatViewModel by viewModels()

    override fun initViews() {
        updateCacheSize()
        // The checkbox starts checked when the key is absent, and also when preferences itself is
        // null, through the elvis fallback.
        binding.checkboxAutoClearCache.isChecked =
            AppPreferences.preferences?.getBoolean("isAutoClearCache", true)
                ?: true

        binding.checkboxAutoClearCache.setOnCheckedChangeListener(AutoClearCacheCheckListener())
        ViewClickBinder.setOnSafeClickListener(binding.buttonClearCache, ClearDataClickHandler(this))
        binding.includeAppBar.titleText.text = getString(R.string.delete)
        binding.includeAppBar.backImage.setOnClickListener(ClearCacheClickListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Position tells apart entries that share a subtitle; for example, 1 and 4 both carry
        // "movie".
        val deleteItems = ArrayList<ChannelItem>()
        deleteItems.add(createCacheItem(1, "movie", getString(R.string.delete_movie_watch)))
        deleteItems.add(createCacheItem(2, "series", getString(R.string.delete_series_watch)))
        deleteItems.add(createCacheItem(3, "live", getString(R.string.delete_live_watch)))
        deleteItems.add(createCacheItem(4, "movie", getString(R.string.delete_movie_fav)))
        deleteItems.add(createCacheItem(5, "series", getString(R.string.delete_series_fav)))
        deleteItems.add(createCacheItem(6, "live", getString(R.string.delete_live_fav)))

        val adapter = DeleteItemAdapter(this, deleteItems, this)
        binding.recyclerView.adapter = adapter
    }

    // Sums the top-level files of the internal and external cache dirs and shows the size in Kb or Mb.
    fun updateCacheSize() {
        // Only direct children are counted, so files inside subdirectories are left out of the
        // total.
        var totalSizeBytes: Long = 0
        cacheDir.listFiles()?.forEach { file ->
            totalSizeBytes += file.length()
        }
        externalCacheDir?.listFiles()?.forEach { file ->
            totalSizeBytes += file.length()
        }

        // Integer division truncates at each step: 3,500,000 bytes gives 3417 Kb, which is at
        // least 1024, so the label shows 3 Mb. Anything under 1024 bytes gives 0 and takes the
        // else branch.
        if (totalSizeBytes / 1024 > DEFAULT_VALUE) {
            val sizeKb = totalSizeBytes / 1024
            val sizeString =
                if (sizeKb < 1024) {
                    "$sizeKb Kb ${getString(R.string.cache_available)}"
                } else {
                    val sizeMb = sizeKb / 1024
                    "$sizeMb Mb ${getString(R.string.cache_available)}"
                }
            binding.textCacheSize.text = sizeString
        } else {
            binding.textCacheSize.text = buildString {
                append(DEFAULT_VALUE)
                append(" Kb ")
                append(getString(R.string.cache_available))
            }
        }
    }

    override fun initObservers() {}

    override fun initListeners() {}

    override fun onStreamSelected(item: ChannelItem) {
        // The dialog has an empty title and a null message, and the action is left to the callback
        // built from the tapped item.
        DialogUtils.showConfirmationDialog(
            this,
            "",
            null,
            FavouriteToggleCallback(item, this),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Sets only position, subtitle and group, and leaves every other ChannelItem field at its
         * default.
         */
        fun createCacheItem(
            position: Int,
            subtitle: String,
            group: String,
        ): ChannelItem =
            ChannelItem().apply {
                this.position = position
                this.subtitle = subtitle
                this.group = group
            }
    }

    override fun onResume() {
        super.onResume()
        hideLayouts(
            binding.rlAds,
            binding.rlAds2,
        )
    }
}
