/*
 * Builds the EPG settings screen by inflating a layout, checking that every required child view is
 * present, and packing the views it uses into an EpgSettingBinding. It then loads saved values for
 * time shift, internal or external source, hide flags and URL into the controls, using fixed
 * defaults when a key is absent or the preferences object is null. Listeners are attached after
 * the starting values are set and receive the activity or the binding, so `binding` must be
 * assigned first. The URL row and its save action appear only when CacheManager reports the URL as
 * enabled.
 */
package com.player.devplayer.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.ButtonFocusListener
import app.helpers.CacheManager
import app.helpers.ThemeUtils
import app.listeners.BaseFullscreenActivity
import app.listeners.EpgClickListener
import app.listeners.EpgTimeShiftSelectionListener
import app.listeners.EpgUrlSaveClickListener
import app.listeners.ExternalEpgRadioListener
import app.listeners.HideEpgListener
import app.listeners.HideEpgProgressBarListener
import app.parental.AppPreferences
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.AddEventBinding
import ui.binding.EpgSettingBinding

class EPGSettingActivity : BaseFullscreenActivity() {
    /**
     * Assigned once in onCreate and read by listeners that get the activity or binding; reading it
     * before onCreate throws UninitializedPropertyAccessException, since it is lateinit.
     */
    lateinit var binding: EpgSettingBinding
        private set

    companion object {
        /**
         * Spinner position of the "0" shift, returned for any stored string the mapping does not
         * know.
         */
        private const val DEFAULT_TIME_SHIFT_INDEX = 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)
        // Inflated with no parent, so the view stays detached until setContentView attaches it
        // below.
        val view = layoutInflater.inflate(R.layout.activity_e_p_g_setting, null, false)

        // Fails on the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose result is discarded are only checked for presence: the binding constructor
        // takes no reference to them, but a layout without them still fails here.
        ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout? ?: missing(R.id.adGroup)
        val buttonSaveEPG = ViewBindings.findChildViewById(view, R.id.buttonSaveEPG) as Button? ?: missing(R.id.buttonSaveEPG)
        val checkboxEpgEnableHide = ViewBindings.findChildViewById(view, R.id.checkboxEpgEnableHide) as CheckBox?
            ?: missing(R.id.checkboxEpgEnableHide)
        val checkboxEpgProgressBar = ViewBindings.findChildViewById(view, R.id.checkboxEpgProgressBar) as CheckBox?
            ?: missing(R.id.checkboxEpgProgressBar)
        val editTextEpgUrl = ViewBindings.findChildViewById(view, R.id.editTextEpgUrl) as EditText? ?: missing(R.id.editTextEpgUrl)
        ViewBindings.findChildViewById(view, R.id.epgLayout) as ConstraintLayout? ?: missing(R.id.epgLayout)
        val appBarView = ViewBindings.findChildViewById(view, R.id.includeAppBar) as View? ?: missing(R.id.includeAppBar)
        // The included app bar gets its own binding so the back image and title text can be
        // reached below.
        val includeAppBar = AddEventBinding.bind(appBarView)
        val llEPGUrl = ViewBindings.findChildViewById(view, R.id.llEPGUrl) as LinearLayout? ?: missing(R.id.llEPGUrl)
        val radioExternal = ViewBindings.findChildViewById(view, R.id.radioExternal) as RadioButton? ?: missing(R.id.radioExternal)
        val radioGroupEPG = ViewBindings.findChildViewById(view, R.id.radioGroupEPG) as RadioGroup? ?: missing(R.id.radioGroupEPG)
        val radioInternal = ViewBindings.findChildViewById(view, R.id.radioInternal) as RadioButton? ?: missing(R.id.radioInternal)
        ViewBindings.findChildViewById(view, R.id.relativeLayoutEpg) as RelativeLayout? ?: missing(R.id.relativeLayoutEpg)
        val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout? ?: missing(R.id.rlAds)
        val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout? ?: missing(R.id.rlAds2)
        val spinner = ViewBindings.findChildViewById(view, R.id.spinner) as Spinner? ?: missing(R.id.spinner)
        ViewBindings.findChildViewById(view, R.id.text_epg) as TextView? ?: missing(R.id.text_epg)
        ViewBindings.findChildViewById(view, R.id.text_epg_type) as TextView? ?: missing(R.id.text_epg_type)
        val textEpgUrl = ViewBindings.findChildViewById(view, R.id.textEpgUrl) as TextView? ?: missing(R.id.textEpgUrl)
        ViewBindings.findChildViewById(view, R.id.tvEpgEnable) as TextView? ?: missing(R.id.tvEpgEnable)

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        binding = EpgSettingBinding(
            rootLayout, buttonSaveEPG, checkboxEpgEnableHide, checkboxEpgProgressBar, editTextEpgUrl,
            includeAppBar, llEPGUrl, radioExternal, radioGroupEPG, radioInternal,
            rlAds, rlAds2, spinner, textEpgUrl
        )
        setContentView(rootLayout)

        // Initialize spinner selection
        val selectedShift = AppPreferences.preferences?.getString("epg_time_shift", "0") ?: "0"
        // Stored "-3" gives position 9, while "3" without a plus sign matches no case and falls
        // back to 12. The selection is set before the listener is assigned on the next statement.
        binding.spinner.setSelection(getIndexForTimeShift(selectedShift))

        // Set spinner listener
        binding.spinner.onItemSelectedListener = EpgTimeShiftSelectionListener(this)

        // Initialize app bar
        val appBar = binding.includeAppBar
        appBar.backImage.setOnClickListener(EpgClickListener(0, this))
        appBar.titleText.text = getString(R.string.epg_time_shift)

        // Initialize radio buttons
        binding.radioInternal.text = getString(R.string.epg) + " " + getString(R.string.internal)
        binding.radioExternal.text = getString(R.string.epg) + " " + getString(R.string.external)
        // With no stored value, External starts checked and Internal unchecked; the two buttons
        // always take opposite states.
        val isExternal = AppPreferences.preferences?.getBoolean("external_epg", true) ?: true
        binding.radioInternal.isChecked = !isExternal
        binding.radioExternal.isChecked = isExternal
        // Attached after both check states are set, so loading the saved choice does not pass
        // through this listener.
        binding.radioGroupEPG.setOnCheckedChangeListener(ExternalEpgRadioListener())

        // Initialize checkboxes
        binding.checkboxEpgEnableHide.isChecked = AppPreferences.preferences?.getBoolean("hideEpg", false) ?: false
        // As with the radio group, the saved state is applied before the listener exists.
        binding.checkboxEpgEnableHide.setOnCheckedChangeListener(HideEpgListener())

        // Unlike hideEpg, this flag defaults to true, so the progress bar box starts checked on a
        // first run.
        binding.checkboxEpgProgressBar.isChecked = AppPreferences.preferences?.getBoolean("hideEpgProgressbar", true) ?: true
        binding.checkboxEpgProgressBar.setOnCheckedChangeListener(HideEpgProgressBarListener())

        // Initialize EPG URL input
        binding.editTextEpgUrl.setText(AppPreferences.preferences?.getString("epg_url", "") ?: "")
        // The focus listener is set even when the URL row is hidden below.
        binding.buttonSaveEPG.onFocusChangeListener = ButtonFocusListener(binding.buttonSaveEPG, this, false)

        // Show/hide EPG URL input based on CacheManager state
        if (CacheManager.isEpgUrlEnabled()) {
            // The save click listener exists only in this branch; it gets the whole binding along
            // with the activity.
            binding.buttonSaveEPG.setOnClickListener(EpgUrlSaveClickListener(binding, this))
            binding.textEpgUrl.visibility = View.VISIBLE
            binding.llEPGUrl.visibility = View.VISIBLE
        } else {
            binding.textEpgUrl.visibility = View.GONE
            binding.llEPGUrl.visibility = View.GONE
        }
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so both ad containers are hidden again
        // each time the screen returns.
        hideLayouts(binding.rlAds, binding.rlAds2)
    }

    /**
     * Maps the stored offset string to a spinner position: "-12" through "+12" go in order to 0
     * through 24, so position equals offset plus 12, as "+5" gives 17. Positive offsets match only
     * with a leading "+".
     */
    private fun getIndexForTimeShift(timeShift: String): Int {
        return when (timeShift) {
            "-12" -> 0
            "-11" -> 1
            "-10" -> 2
            "-9" -> 3
            "-8" -> 4
            "-7" -> 5
            "-6" -> 6
            "-5" -> 7
            "-4" -> 8
            "-3" -> 9
            "-2" -> 10
            "-1" -> 11
            "0" -> 12
            "+1" -> 13
            "+2" -> 14
            "+3" -> 15
            "+4" -> 16
            "+5" -> 17
            "+6" -> 18
            "+7" -> 19
            "+8" -> 20
            "+9" -> 21
            "+10" -> 22
            "+11" -> 23
            "+12" -> 24
            else -> DEFAULT_TIME_SHIFT_INDEX
        }
    }
}
