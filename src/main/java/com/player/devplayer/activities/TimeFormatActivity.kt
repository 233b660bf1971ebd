/*
 * Shows a time format screen whose two radio buttons reflect the stored "time_format" preference.
 * Later selection changes go to TimeFormatChangeListener, and the app bar gets its back arrow
 * listener and title. Both ad containers are passed to hideLayouts on every resume.
 */
package com.player.devplayer.activities

import app.listeners.AspectRatioClickListener
import app.listeners.BaseBindingActivity
import app.listeners.TimeFormatChangeListener
import app.parental.AppPreferences
import com.fenbetix.R
import ui.binding.ActivityTimeFormatBinding

class TimeFormatActivity : BaseBindingActivity<ActivityTimeFormatBinding>(TimeFormatInflater) {

    override fun initViews() {
    binding.apply {
        val prefs = AppPreferences.preferences
        // Null preferences and a missing key both give "hh:mm a". Only the exact string "HH:mm"
        // selects 24-hour, so any other stored value, such as "H:mm", checks radio12.
        val currentFormat = prefs?.getString("time_format", "hh:mm a") ?: "hh:mm a"

        if (currentFormat == "HH:mm") {
            radio24.isChecked = true
        } else {
            radio12.isChecked = true
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // fire it.
        radioGroupTimeFormat.setOnCheckedChangeListener(TimeFormatChangeListener())
        // Set click listener on header's back arrow button
        includeAppBar.backImage.setOnClickListener(AspectRatioClickListener(0, this@TimeFormatActivity))

        // Set title text from strings.xml
        val titleText = getString(R.string.time_format)
        includeAppBar.titleText.text = titleText
    }
}

    override fun initListeners() {

    }

    override fun initObservers() {

    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            hideLayouts(rlAds, rlAds2)
        }
    }
}
