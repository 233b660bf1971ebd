/*
 * Inflates activity_player_setting and builds a PlayerSettingBinding by hand, looking up each
 * required child by id and failing on the first one that is absent. The function object is passed
 * to BaseBindingActivity, which calls it to produce the binding that PlayerSettingActivity reads
 * through `binding`. The lookups run in a fixed order, and missingId is updated before each one,
 * so the error can name the exact view that failed. Some views are only checked for presence and
 * are not stored in the binding, while the included app bar is wrapped in its own AppBarBinding.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.AppBarBinding
import ui.binding.PlayerSettingBinding

/**
 * Declared as a plain function type, so the object itself can be passed wherever a
 * LayoutInflater-to-binding factory is expected.
 */
object PlayerSettingInflater : (LayoutInflater) -> PlayerSettingBinding {
    override fun invoke(inflater: LayoutInflater): PlayerSettingBinding {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes; the root must be a ConstraintLayout because of the cast when the binding is built.
        val rootView = inflater.inflate(R.layout.activity_player_setting, null, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.adGroup
        // adGroup must exist but is not kept, since PlayerSettingBinding has no field for it.
        if (ViewBindings.findChildViewById(rootView, R.id.adGroup) as ConstraintLayout? != null) {
            missingId = R.id.checkboxCastRedirection
            val checkboxCastRedirection = ViewBindings.findChildViewById(rootView, R.id.checkboxCastRedirection) as CheckBox?
            if (checkboxCastRedirection != null) {
                missingId = R.id.checkboxOpenGL
                val checkboxOpenGL = ViewBindings.findChildViewById(rootView, R.id.checkboxOpenGL) as CheckBox?
                if (checkboxOpenGL != null) {
                    missingId = R.id.checkboxOpenSL
                    val checkboxOpenSL = ViewBindings.findChildViewById(rootView, R.id.checkboxOpenSL) as CheckBox?
                    if (checkboxOpenSL != null) {
                        missingId = R.id.checkboxSubtitle
                        val checkboxSubtitle = ViewBindings.findChildViewById(rootView, R.id.checkboxSubtitle) as CheckBox?
                        if (checkboxSubtitle != null) {
                            missingId = R.id.checkboxUseUserAgent
                            val checkboxUseUserAgent = ViewBindings.findChildViewById(rootView, R.id.checkboxUseUserAgent) as CheckBox?
                            if (checkboxUseUserAgent != null) {
                                missingId = R.id.includeAppBar
                                val appBarView = ViewBindings.findChildViewById(rootView, R.id.includeAppBar) as View?
                                if (appBarView != null) {
                                    // The included app bar is bound through its own binding class,
                                    // giving the activity access to backImage and titleText.
                                    val includeAppBar = AppBarBinding.bind(appBarView)
                                    missingId = R.id.llBuiltPlayerSetting
                                    // Checked for presence only; the layout cannot load without
                                    // it, but the binding does not expose it.
                                    if (ViewBindings.findChildViewById(rootView, R.id.llBuiltPlayerSetting) as LinearLayout? != null) {
                                        missingId = R.id.radioGroupDecoder
                                        val radioGroupDecoder = ViewBindings.findChildViewById(rootView, R.id.radioGroupDecoder) as RadioGroup?
                                        if (radioGroupDecoder != null) {
                                            missingId = R.id.radioHardwareDecode
                                            val radioHardwareDecode =
                                                ViewBindings.findChildViewById(rootView, R.id.radioHardwareDecode) as RadioButton?
                                            if (radioHardwareDecode != null) {
                                                missingId = R.id.radioSoftwareDecoder
                                                val radioSoftwareDecoder =
                                                    ViewBindings.findChildViewById(rootView, R.id.radioSoftwareDecoder) as RadioButton?
                                                if (radioSoftwareDecoder != null) {
                                                    missingId = R.id.rlAds
                                                    val rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds) as RelativeLayout?
                                                    if (rlAds != null) {
                                                        missingId = R.id.rlAds2
                                                        val rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2) as RelativeLayout?
                                                        if (rlAds2 != null) {
                                                            // Reached only when every lookup above succeeded;
                                                            // the argument order must match the
                                                            // PlayerSettingBinding constructor, because several
                                                            // arguments share a type, such as the five
                                                            // CheckBoxes.
                                                            return PlayerSettingBinding(
                                                                rootView as ConstraintLayout,
                                                                checkboxCastRedirection,
                                                                checkboxOpenGL,
                                                                checkboxOpenSL,
                                                                checkboxSubtitle,
                                                                checkboxUseUserAgent,
                                                                includeAppBar,
                                                                radioGroupDecoder,
                                                                radioHardwareDecode,
                                                                radioSoftwareDecoder,
                                                                rlAds,
                                                                rlAds2
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only after a failed lookup, and missingId still holds that lookup's id;
        // for example, if checkboxOpenGL is absent, missingId was set to R.id.checkboxOpenGL just
        // before the check, so its full resource name is reported.
        val resourceName = rootView.resources.getResourceName(missingId)
        // A NullPointerException stops the activity from starting with an incomplete layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
