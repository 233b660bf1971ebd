/*
 * Builds a language picker from a fixed array of language codes, adding one radio button per code
 * to a radio group. The button whose code matches the stored "language" preference starts checked.
 * Each button's view id is its index in that array, and the same array is handed to the group's
 * change listener. That shared array and index scheme links a checked id back to a code. Back
 * presses go to a dedicated callback, and the ad layouts are hidden on every resume.
 */
package com.player.devplayer.activities

import android.widget.LinearLayout
import android.widget.RadioButton
import app.helpers.LocaleHelper
import app.helpers.FocusScaleListener
import app.listeners.AppLanguageBackCallback
import app.listeners.BaseBindingActivity
import app.listeners.LanguageRadioListener
import app.listeners.BackOrPlayerListClickListener
import app.parental.AppPreferences
import app.drawable.DrawableLoader
import androidx.core.content.ContextCompat
import com.fenbetix.R
import com.fenbetix.databinding.ActivityAppLanguageBinding

class AppLanguageActivity : BaseBindingActivity<ActivityAppLanguageBinding>(ActivityAppLanguageBinding::inflate) {

    companion object {
        /**
         * View id of the first radio button, which matches index 0 ("en") in the language array.
         */
        const val DEFAULT_VALUE = 0
    }

    var initialized: Boolean = false

    override fun initListeners() {
        val clickListener = BackOrPlayerListClickListener(0, this)
        binding.includeAppBar.apply {
            backImage.setOnClickListener(clickListener)
            titleText.text = getString(R.string.app_language)
        }
    }

    override fun initObservers() {}

    override fun initViews() {
        val backCallback = AppLanguageBackCallback(this)
        onBackPressedDispatcher.addCallback(backCallback)

        val languageList = arrayOf("en", "ar", "fr", "fi", "de", "el", "it", "pl", "pt", "ro", "es", "sv", "tr")
        // Falls back to "en" both when no language is stored and when the preference holder has
        // not been bound, so English starts checked in either case.
        val getLangCode = AppPreferences.preferences?.getString("language", "en") ?: "en"

        // The first button is built outside the loop with the same settings the loop uses; only
        // its id comes from DEFAULT_VALUE.
        var rb = RadioButton(this).apply {
            text = LocaleHelper.getLanguageName(languageList[0])
            id = DEFAULT_VALUE
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(20, 0, 0, 0)
            }
            setTextColor(ContextCompat.getColor(this@AppLanguageActivity, R.color.colorWhite))
            buttonDrawable = DrawableLoader.getDrawable(this@AppLanguageActivity, R.drawable.radio_selector)
            setPadding(50, 10, 20, 20)
            textSize = 20f
            // If the stored code is not in the array, no button starts checked.
            isChecked = languageList[0] == getLangCode
            setOnFocusChangeListener(FocusScaleListener(this, 1.09f, null))
        }

        binding.rgLanguage.addView(rb)

        // Starts at 1 because index 0 is already added. Ids follow array positions, so "sv" at
        // position 11 gets id 11.
        for (i in 1 until languageList.size) {
            rb = RadioButton(this).apply {
                text = LocaleHelper.getLanguageName(languageList[i])
                id = i
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(20, 0, 0, 0)
                }
                setTextColor(ContextCompat.getColor(this@AppLanguageActivity, R.color.colorWhite))
                buttonDrawable = DrawableLoader.getDrawable(this@AppLanguageActivity, R.drawable.radio_selector)
                setPadding(50, 10, 20, 20)
                textSize = 20f
                isChecked = languageList[i] == getLangCode
                setOnFocusChangeListener(FocusScaleListener(this, 1.09f, null))
            }

            binding.rgLanguage.addView(rb)
        }

        // Attached after every button and its initial checked state are in place, so building the
        // list does not fire the listener.
        binding.rgLanguage.setOnCheckedChangeListener(
            LanguageRadioListener(this, languageList)
        )
    }

    override fun onResume() {
        super.onResume()
        hideLayouts(binding.rlAds, binding.rlAds2)
    }
}
