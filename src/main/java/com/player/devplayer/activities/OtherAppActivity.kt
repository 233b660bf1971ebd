/*
 * Shows a screen with an app bar and three install entries, each wired to a click listener object
 * built from a code of 1 and this activity. The back icon gets its own listener, and the title is
 * set from a string resource. On every resume, both ad containers are passed to hideLayouts.
 */
package com.player.devplayer.activities

import app.listeners.ActionClickListener
import app.listeners.ActivityClickListener
import app.listeners.AccountRefreshOrStoreClickListener
import app.listeners.BaseBindingActivity
import app.listeners.DialogActionListener
import com.fenbetix.R
import com.fenbetix.databinding.ActivityOtherAppBinding

class OtherAppActivity : BaseBindingActivity<ActivityOtherAppBinding>(ActivityOtherAppBinding::inflate) {

    override fun initViews() {
        binding.includeAppBar.ivBack.setOnClickListener(ActivityClickListener(this, 1))
        binding.includeAppBar.tvTitle.text = getString(R.string.other_application)
    }

    override fun initObservers(){}

    companion object {
        const val NO_REQUEST = 0
    }

    override fun initListeners() {
        binding.tvInstallMediaPlayer.setOnClickListener(ActionClickListener(1, this))
        binding.tvInstallDiary.setOnClickListener(DialogActionListener(1, this))
        binding.tvInstallXtreamPlayer.setOnClickListener(AccountRefreshOrStoreClickListener(this, 1))
    }


    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, not just at creation, so the ad containers are
        // handled again each time the activity comes back to the foreground.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }

    val pathSeparator = "."
    val prefix = "c"
    val suffix = ""
}
