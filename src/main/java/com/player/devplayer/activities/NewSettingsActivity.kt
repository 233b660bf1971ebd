/*
 * Builds a settings screen as a grid of tiles, each pairing a MenuItemId with a title and an icon.
 * initViews fills items through addItem in a fixed order, then passes that list and a
 * SettingsItemClickListener to SettingsBoxAdapter, so a click reports the tile's MenuItemId. The
 * back image is wired to a SwitchClickListener. onResume hides the two ad containers each time the
 * screen comes back.
 */
package com.player.devplayer.activities

import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.SettingsBoxAdapter
import app.helpers.CacheManager
import app.listeners.BaseBindingActivity
import app.listeners.SettingsItemClickListener
import app.listeners.SwitchClickListener
import app.menu.MenuItemId
import com.player.devplayer.models.StaticItemModel
import com.fenbetix.R
import com.fenbetix.databinding.ActivityNewSettingsBinding

/**
 * A grid of settings tiles, each tied to a MenuItemId that the click listener receives.
 */
class NewSettingsActivity : BaseBindingActivity<ActivityNewSettingsBinding>(ActivityNewSettingsBinding::inflate) {

    /**
     * Only addItem writes to this list, and it only appends, so tile order equals call order.
     */
    val items: ArrayList<StaticItemModel> = arrayListOf()

    override fun initObservers() {
        // No observers
    }

    override fun initListeners() {
        // No listeners
    }

    override fun initViews() {
        val mLayoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.includeAppBar.titleText.text = getString(R.string.settings)
        // The argument 1 is passed through to SwitchClickListener unchanged.
        binding.includeAppBar.backImage.setOnClickListener(SwitchClickListener(1,this@NewSettingsActivity))

        // Tiles appear in call order. Fifteen items make up the grid.
        addItem(MenuItemId.Fix, R.string.fix, R.drawable.ic_setting)
        addItem(MenuItemId.GeneralSetting, R.string.general_setting, R.drawable.ic_general_setting)
        addItem(MenuItemId.Customization, R.string.app_customisation, R.drawable.ic_brush)
        addItem(MenuItemId.EPGTimeShift, R.string.epg_time_shift, R.drawable.ic_epg_time_shift)
        addItem(MenuItemId.StreamFormat, R.string.stream_format, R.drawable.ic_stream_format)
        addItem(MenuItemId.TimeFormat, R.string.time_format, R.drawable.ic_time_format)

        addItem(MenuItemId.ParentalControl, R.string.parental_control, R.drawable.ic_password)
        addItem(MenuItemId.ExternalPlayer, R.string.external_player, R.drawable.ic_play_accent)
        addItem(MenuItemId.PlayerSelection, R.string.player_selection, R.drawable.ic_player_setting)
        addItem(MenuItemId.PlayerSetting, R.string.player_setting, R.drawable.ic_player_settting)

        addItem(MenuItemId.Language, R.string.app_language, R.drawable.ic_language)
        addItem(MenuItemId.SpeedTest, R.string.speed_test, R.drawable.ic_motor)
        addItem(MenuItemId.ClearData, R.string.clear_data, R.drawable.ic_delete_nav)
        addItem(MenuItemId.Backup, R.string.back_up, R.drawable.ic_backup)
        addItem(MenuItemId.AboutUs, R.string.info, R.drawable.ic_about)

        val currentMenuItem = if (CacheManager.isTablet(this@NewSettingsActivity)) {
            4
        } else {
            4
        }

        // This manager replaces the three-column one set at the top of initViews. With 15 tiles
        // and 4 columns, the rows hold 4, 4, 4 and 3 tiles.
        val itemLayManager = GridLayoutManager(this@NewSettingsActivity, currentMenuItem)

        binding.recyclerView.layoutManager = itemLayManager
        val clickListener = SettingsItemClickListener(this@NewSettingsActivity)
        val homeAdapter = SettingsBoxAdapter(this, items, clickListener)
        binding.recyclerView.adapter = homeAdapter
    }
    /**
     * Wraps the three ids in a StaticItemModel and appends it. Nothing checks for duplicates, so
     * adding the same MenuItemId twice shows two tiles.
     */
    fun addItem(menuItem: MenuItemId, titleResId: Int, drawableId: Int) {
        val model = StaticItemModel(menuItem, titleResId, drawableId)
        items.add(model)
    }

    override fun onResume() {
        super.onResume()
        // hideLayouts receives both ad containers on every resume, not only the first.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }

}
