/*
 * Builds the general settings screen by inflating its layout by hand and checking every required
 * child view. A missing view throws a NullPointerException that names its resource. Ten of the
 * views are then packed into a FilterDialogBinding. onCreate loads three stored booleans and the
 * stored user-agent text into those views, then attaches the toggle and save listeners. Because
 * the binding is assigned only in onCreate, onResume depends on the lifecycle running onCreate
 * first.
 */
package com.player.devplayer.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.AddEventBinding
import ui.binding.FilterDialogBinding
import app.listeners.AutoBootCheckListener
import app.listeners.AutoDataUpdateToggleListener
import app.listeners.BaseFullscreenActivity
import app.listeners.GeneralSettingClickListener
import app.listeners.ParentalLockToggleListener
import app.listeners.UserAgentSaveListener
import app.parental.AppPreferences
import app.extensions.ViewUtils

class GeneralSettingActivity : BaseFullscreenActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FilterDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so that the root can be handed to setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_general_setting, null, false)

        // Fails the same way a generated binding does when the layout lacks a required view
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The result is discarded; the lookup only makes a layout without this view fail here, at
        // creation.
        ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout? ?: missingView(R.id.adGroup)
        val buttonUserAgentSave = ViewBindings.findChildViewById(view, R.id.buttonUserAgentSave) as Button?
            ?: missingView(R.id.buttonUserAgentSave)
        val checkBoxAutoBoot = ViewBindings.findChildViewById(view, R.id.checkBoxAutoBoot) as CheckBox?
            ?: missingView(R.id.checkBoxAutoBoot)
        val checkboxAppLockFingerprint = ViewBindings.findChildViewById(view, R.id.checkboxAppLockFingerprint) as CheckBox?
            ?: missingView(R.id.checkboxAppLockFingerprint)
        ViewBindings.findChildViewById(view, R.id.checkbox_auto_play) as CheckBox? ?: missingView(R.id.checkbox_auto_play)
        val checkboxAutoUpdate = ViewBindings.findChildViewById(view, R.id.checkboxAutoUpdate) as CheckBox?
            ?: missingView(R.id.checkboxAutoUpdate)
        ViewBindings.findChildViewById(view, R.id.checkboxHideCounts) as CheckBox? ?: missingView(R.id.checkboxHideCounts)
        val checkboxParental = ViewBindings.findChildViewById(view, R.id.checkboxParental) as CheckBox?
            ?: missingView(R.id.checkboxParental)
        ViewBindings.findChildViewById(view, R.id.checkboxResumeStartOver) as CheckBox? ?: missingView(R.id.checkboxResumeStartOver)
        ViewBindings.findChildViewById(view, R.id.constraintLayoutUserAgent) as ConstraintLayout?
            ?: missingView(R.id.constraintLayoutUserAgent)
        val editTextUserAgent = ViewBindings.findChildViewById(view, R.id.editTextUserAgent) as EditText?
            ?: missingView(R.id.editTextUserAgent)
        val includeAppBar = ViewBindings.findChildViewById(view, R.id.includeAppBar) as View? ?: missingView(R.id.includeAppBar)
        // The included app bar gets its own binding, whose backImage and titleText are wired
        // below.
        val header = AddEventBinding.bind(includeAppBar)
        val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout? ?: missingView(R.id.rlAds)
        val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout? ?: missingView(R.id.rlAds2)
        ViewBindings.findChildViewById(view, R.id.textUserAgent) as TextView? ?: missingView(R.id.textUserAgent)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        // The arguments are positional, so their order sets the meaning of each slot: auto boot
        // becomes firstCheckBox, fingerprint lock becomes secondCheckBox, auto update becomes
        // thirdCheckBox, parental becomes fourthCheckBox, and the user-agent field becomes
        // searchEditText.
        binding = FilterDialogBinding(
            root, // Content View
            buttonUserAgentSave, // Action Button
            checkBoxAutoBoot, // CheckBox 1
            checkboxAppLockFingerprint, // CheckBox 2
            checkboxAutoUpdate, // CheckBox 3
            checkboxParental, // CheckBox 4
            editTextUserAgent, // EditText
            header, // Header
            rlAds, // Layout 1
            rlAds2 // Layout 2
        )

        setContentView(root)
        val headerBinding = binding.headerBinding
        headerBinding.backImage.setOnClickListener(GeneralSettingClickListener(this, 0))
        headerBinding.titleText.setText(getString(R.string.general_setting))

        // The stored states are restored before any listener is attached, so restoring them does
        // not fire the listeners. A missing key or null preferences yields true, so the box starts
        // checked.
        binding.firstCheckBox.isChecked = AppPreferences.preferences?.getBoolean("autoBootEnable", true) ?: true
        binding.fourthCheckBox.isChecked = AppPreferences.preferences?.getBoolean("hideParentalLockedCat", true) ?: true
        binding.thirdCheckBox.isChecked = AppPreferences.preferences?.getBoolean("autoDataUpdateEnable", true) ?: true
        binding.firstCheckBox.setOnCheckedChangeListener(AutoBootCheckListener())
        binding.fourthCheckBox.setOnCheckedChangeListener(ParentalLockToggleListener())
        binding.thirdCheckBox.setOnCheckedChangeListener(AutoDataUpdateToggleListener())
        // The fingerprint checkbox gets no stored value and no listener; it is only passed to
        // ViewUtils.hide with true.
        ViewUtils.hide(binding.secondCheckBox, true)
        // Falls back to "X player" when the key is absent or preferences are null.
        val userAgent = AppPreferences.preferences?.getString("userAgent", "X player") ?: "X player"
        binding.searchEditText.setText(userAgent)
        // The listener receives the whole binding, which gives it access to the edit text when the
        // button is clicked.
        binding.actionButton.setOnClickListener(UserAgentSaveListener(0, this, binding))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so both ad containers go through hideLayouts each time
        // the screen returns.
        hideLayouts(binding.firstLayout, binding.secondLayout)
    }
}
