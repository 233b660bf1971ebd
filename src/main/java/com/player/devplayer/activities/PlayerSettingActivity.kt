/*
 * Shows the player settings screen, where five checkboxes and a hardware/software decoder radio
 * pair each take their starting state from AppPreferences and then get a separate listener class.
 * Every view is set before its listener is attached, so loading the saved values does not fire any
 * listener. initListeners and initObservers do nothing here, and onResume hides both ad containers
 * each time the screen returns.
 */
package com.player.devplayer.activities

import app.listeners.BaseBindingActivity
import app.listeners.CastEnableCheckListener
import app.listeners.HardwareDecodeRadioListener
import app.listeners.OpenGlPixelFormatCheckListener
import app.listeners.OpenSlesCheckListener
import app.listeners.SubtitleToggleListener
import app.listeners.UserAgentToggleListener
import app.parental.AppPreferences
import com.fenbetix.R
import ui.binding.PlayerSettingBinding

class PlayerSettingActivity : BaseBindingActivity<PlayerSettingBinding>(
    PlayerSettingInflater
)
{

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun initViews()
    {
        binding.apply {
            includeAppBar.apply {
                backImage.setOnClickListener {
                    onBackPressed()
                }
                titleText.text = getString(R.string.player_setting)
            }
            // The default applies only when the key has never been stored, so a fresh install
            // shows this box checked.
            checkboxCastRedirection.isChecked =  AppPreferences.getBoolean("isRedirectionCastEnable", true)
            checkboxCastRedirection.setOnCheckedChangeListener(CastEnableCheckListener())

            checkboxOpenSL.isChecked = AppPreferences.getBoolean("OpenSLES", true)
            checkboxOpenSL.setOnCheckedChangeListener(OpenSlesCheckListener())

            checkboxOpenGL.isChecked = AppPreferences.getBoolean("openGLPixelFormat", true)
            checkboxOpenGL.setOnCheckedChangeListener(OpenGlPixelFormatCheckListener())

            checkboxSubtitle.isChecked = AppPreferences.getBoolean("subTitleEnable", true)
            checkboxSubtitle.setOnCheckedChangeListener(SubtitleToggleListener())

            // Unlike the other options, this one defaults to unchecked.
            checkboxUseUserAgent.isChecked = AppPreferences.getBoolean("useUserAgent", false)
            checkboxUseUserAgent.setOnCheckedChangeListener(UserAgentToggleListener())

            // A stored true, or no stored value at all, selects hardware decoding; only an
            // explicit false selects the software button.
            if (AppPreferences.getBoolean("decoder", true))
                radioHardwareDecode.isChecked = true
            else
                radioSoftwareDecoder.isChecked = true

            // Attached after the radio button is chosen, so the initial selection does not reach
            // HardwareDecodeRadioListener.
            radioGroupDecoder.setOnCheckedChangeListener(HardwareDecodeRadioListener())
        }
    }

    override fun initListeners()
    {

    }

    override fun initObservers()
    {

    }

    override fun onResume()
    {
        super.onResume()
        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
