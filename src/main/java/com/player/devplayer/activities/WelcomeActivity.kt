/*
 * Runs the start screen that offers playlist URL, local media, Xtream login and VPN entries.
 * initViews gives the four buttons focus listeners and sets the VPN button's visibility from the
 * stored "lockLol" flag. On a television it also gives tvLocalMedia initial focus. initListeners
 * attaches a click listener to each entry and to the optional back image. Behaviour splits on
 * CacheManager.isTelevision: only non-television devices get bar colours on resume and are rebuilt
 * on configuration changes.
 */
package com.player.devplayer.activities

import android.content.res.Configuration
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.helpers.DismissOrBackClickListener
import app.listeners.BaseBindingActivity
import app.listeners.GeneralSettingClickListener
import app.listeners.M3uLogClickListener
import app.listeners.VpnDialogClickListener
import app.listeners.WelcomeMainClickListener
import app.parental.AppPreferences
import app.extensions.ViewUtils
import ui.binding.ActivityWelcomeBinding

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>(WelcomeInflater) {

    override fun initViews() {
        applyTransparentNavigationBar()
        binding.apply {
            tvLoadYourPlaylistUrl.setOnFocusChangeListener(ButtonFocusListener(tvLoadYourPlaylistUrl, this@WelcomeActivity, false))
            tvLocalMedia.setOnFocusChangeListener(ButtonFocusListener(tvLocalMedia, this@WelcomeActivity, false))
            tvLoginWithXtreamCodeApi.setOnFocusChangeListener(ButtonFocusListener(tvLoginWithXtreamCodeApi, this@WelcomeActivity, false))
            buttonVpn.setOnFocusChangeListener(ButtonFocusListener(buttonVpn, this@WelcomeActivity, false))
            // lockLol defaults to false, so with no preferences or no stored value false is passed
            // to setVisible, which then hides the VPN button.
            val isVpnLocked = AppPreferences.preferences?.getBoolean("lockLol", false) ?: false
            ViewUtils.setVisible(buttonVpn, isVpnLocked)
        }
        if (CacheManager.isTelevision(this@WelcomeActivity)) {
            ViewUtils.setFocus(binding.tvLocalMedia, true)
        }
    }

    override fun initListeners() {
        binding.apply {
            tvLoadYourPlaylistUrl.setOnClickListener(M3uLogClickListener(this@WelcomeActivity))
            tvLoginWithXtreamCodeApi.setOnClickListener(GeneralSettingClickListener(this@WelcomeActivity, 1))
            tvLocalMedia.setOnClickListener(WelcomeMainClickListener(0, this@WelcomeActivity))
            buttonVpn.setOnClickListener(VpnDialogClickListener(0, this@WelcomeActivity))
            // ivBack is null in layout variants without the back image, so the safe call skips it
            // there.
            ivBack?.setOnClickListener(DismissOrBackClickListener(2, this@WelcomeActivity))
        }
    }

    override fun initObservers() {

    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // This layout has a single ad container, so the second slot is passed as null.
            hideLayouts(rlAds, null)
        }

        if (!CacheManager.isTelevision(this@WelcomeActivity)) {
            this.applyBarColors()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!CacheManager.isTelevision(this)) {
            // recreate() restarts the activity, so the views are inflated and set up again for the
            // new configuration. On a television the current views are kept instead.
            recreate()
        }
    }

    companion object {
        /** Read (and ignored) by app/helpers/DismissOrBackClickListener. */
        const val initFlag = 0
    }
}
