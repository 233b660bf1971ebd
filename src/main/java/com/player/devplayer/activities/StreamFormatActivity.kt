/*
 * Settings screen for stream formats. It builds a StreamFormatBinding by hand from
 * activity_stream_format, then mirrors three stored preferences into the controls. The live format
 * and the cast format each check one radio button in their group, and the cast redirection flag
 * sets the checkbox. Each change listener is attached only after the stored state has been
 * applied, so setting the initial checks does not reach those listeners. The app bar gets its
 * title and a StreamFormatClickListener on back, and onResume passes both ad containers to
 * hideLayouts.
 */
package com.player.devplayer.activities

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.BaseFullscreenActivity
import app.listeners.CastFormatListener
import app.listeners.CastRedirectToggleListener
import app.listeners.StreamFormatClickListener
import app.listeners.StreamFormatRadioListener
import app.parental.AppPreferences
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.AppBarBinding
import ui.binding.StreamFormatBinding

class StreamFormatActivity : BaseFullscreenActivity() {

    lateinit var binding: StreamFormatBinding

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_stream_format, null, false)

        // Unlike the speed test layout, adGroup and rlAds2 are required here, and a missing one
        // throws.
        val adGroup: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.adGroup)
            ?: throw missingView(view, R.id.adGroup)

        val checkboxCastRedirection: CheckBox = ViewBindings.findChildViewById(view, R.id.checkboxCastRedirection)
            ?: throw missingView(view, R.id.checkboxCastRedirection)

        val includeAppBar: View = ViewBindings.findChildViewById(view, R.id.includeAppBar)
            ?: throw missingView(view, R.id.includeAppBar)

        val appBar = AppBarBinding.bind(includeAppBar)

        val chromeCastStreamFormat: LinearLayout = ViewBindings.findChildViewById(view, R.id.llChromeCastStreamFormat)
            ?: throw missingView(view, R.id.llChromeCastStreamFormat)

        val radioCastGroup: RadioGroup = ViewBindings.findChildViewById(view, R.id.radioCastGroup)
            ?: throw missingView(view, R.id.radioCastGroup)

        val radioCastM3u8: RadioButton = ViewBindings.findChildViewById(view, R.id.radioCastM3u8)
            ?: throw missingView(view, R.id.radioCastM3u8)

        val radioCastTs: RadioButton = ViewBindings.findChildViewById(view, R.id.radioCastTs)
            ?: throw missingView(view, R.id.radioCastTs)

        val radioDefaultCast: RadioButton = ViewBindings.findChildViewById(view, R.id.radioDefaultCast)
            ?: throw missingView(view, R.id.radioDefaultCast)

        val radioDefaultStream: RadioButton = ViewBindings.findChildViewById(view, R.id.radioDefaultStream)
            ?: throw missingView(view, R.id.radioDefaultStream)

        val radioGroupStreamFormat: RadioGroup = ViewBindings.findChildViewById(view, R.id.radioGroupStreamFormat)
            ?: throw missingView(view, R.id.radioGroupStreamFormat)

        val radioM3u8: RadioButton = ViewBindings.findChildViewById(view, R.id.radioM3u8)
            ?: throw missingView(view, R.id.radioM3u8)

        val radioTs: RadioButton = ViewBindings.findChildViewById(view, R.id.radioTs)
            ?: throw missingView(view, R.id.radioTs)

        val rlAds: RelativeLayout = ViewBindings.findChildViewById(view, R.id.rlAds)
            ?: throw missingView(view, R.id.rlAds)

        val rlAds2: RelativeLayout = ViewBindings.findChildViewById(view, R.id.rlAds2)
            ?: throw missingView(view, R.id.rlAds2)

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        // Arguments are positional, so their order must match the StreamFormatBinding constructor.
        binding = StreamFormatBinding(
            root,
            checkboxCastRedirection,
            appBar,
            radioCastGroup,
            radioCastM3u8,
            radioCastTs,
            radioDefaultCast,
            radioDefaultStream,
            radioGroupStreamFormat,
            radioM3u8,
            radioTs,
            rlAds,
            rlAds2
        )

        setContentView(root)

        // LIVE FORMAT
        val liveFormat =
            AppPreferences.preferences?.getString(
                "live_format",
                ""
            ) ?: ""

        // Only the exact strings .ts and .m3u8 select a format button. Anything else, including a
        // missing key, checks radioDefaultStream.
        if (liveFormat == ".ts") {

            binding.radioTs.isChecked = true

        } else if (liveFormat == ".m3u8") {

            binding.radioM3u8.isChecked = true

        } else {

            binding.radioDefaultStream.isChecked = true
        }

        binding.radioGroupStreamFormat.setOnCheckedChangeListener(
            StreamFormatRadioListener()
        )

        // CAST FORMAT
        val castFormat =
            AppPreferences.preferences?.getString(
                "cast_live_format",
                ".m3u8"
            ) ?: ".m3u8"

        // The default here is .m3u8, so a missing key checks radioCastM3u8. radioDefaultCast is
        // checked only when some other string is stored.
        if (castFormat == ".ts") {

            binding.radioCastTs.isChecked = true

        } else if (castFormat == ".m3u8") {

            binding.radioCastM3u8.isChecked = true

        } else {

            binding.radioDefaultCast.isChecked = true
        }

        binding.radioCastGroup.setOnCheckedChangeListener(
            CastFormatListener()
        )

        // CAST REDIRECTION
        val isRedirectionEnableCast =
            AppPreferences.preferences?.getBoolean(
                "isRedirectionCastEnable",
                true
            ) ?: true

        // A missing key or null preferences leaves the checkbox ticked.
        binding.checkboxCastRedirection.isChecked =
            isRedirectionEnableCast

        binding.checkboxCastRedirection.setOnCheckedChangeListener(
            CastRedirectToggleListener()
        )

        // APPBAR
        binding.includeAppBar.backButton.setOnClickListener(
            StreamFormatClickListener(0, this)
        )

        binding.includeAppBar.titleText.text =
            getString(R.string.stream_format)
    }

    public override fun onResume() {

        super.onResume()

        // Runs on every resume rather than once in onCreate, and passes both ad containers.
        hideLayouts(
            binding.rlAds,
            binding.rlAds2
        )
    }

    /**
     * Builds the message from the id's resource name. It is returned rather than thrown so it fits
     * after ?: throw.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
