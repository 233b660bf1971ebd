/*
 * Builds ActivityTimeFormatBinding by inflating activity_time_format with no parent and looking up
 * each required view among the root's descendants. Lookups run in a fixed order, and the first
 * absent view stops construction with a NullPointerException whose message holds that view's full
 * resource name, so later absences go unreported. A view that exists but has another class fails
 * its cast with a ClassCastException instead. TimeFormatActivity reads the result through binding.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.ActivityTimeFormatBinding
import ui.binding.AddEventBinding

object TimeFormatInflater : (LayoutInflater) -> ActivityTimeFormatBinding {
    override fun invoke(inflater: LayoutInflater): ActivityTimeFormatBinding {
        val rootView = inflater.inflate(R.layout.activity_time_format, null, false)
        // All lookups share this variable. It is set only in the branch where a view is absent,
        // just before the matching null check reads it for the message.
        var missingId: String? = null
        val id = R.id.adGroup
        // The ad group is only required to be present, it is not kept in the binding
        val adGroup = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
            ?: run { missingId = rootView.resources.getResourceName(id); null }
        if (adGroup == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id2 = R.id.includeAppBar
        // The included app bar is found as a plain View and wrapped with AddEventBinding.bind,
        // which is how TimeFormatActivity reaches includeAppBar.backImage and
        // includeAppBar.titleText.
        val appBarBinding = ViewBindings.findChildViewById<View>(rootView, id2)
            ?.let { AddEventBinding.bind(it) }
            ?: run { missingId = rootView.resources.getResourceName(id2); null }
        if (appBarBinding == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id3 = R.id.radio12
        val radioButton = ViewBindings.findChildViewById(rootView, id3) as RadioButton?
            ?: run { missingId = rootView.resources.getResourceName(id3); null }
        if (radioButton == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id4 = R.id.radio24
        val radioButton2 = ViewBindings.findChildViewById(rootView, id4) as RadioButton?
            ?: run { missingId = rootView.resources.getResourceName(id4); null }
        if (radioButton2 == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id5 = R.id.radioGroupTimeFormat
        val radioGroup = ViewBindings.findChildViewById(rootView, id5) as RadioGroup?
            ?: run { missingId = rootView.resources.getResourceName(id5); null }
        if (radioGroup == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id6 = R.id.rlAds
        val relativeLayout = ViewBindings.findChildViewById(rootView, id6) as RelativeLayout?
            ?: run { missingId = rootView.resources.getResourceName(id6); null }
        if (relativeLayout == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id7 = R.id.rlAds2
        val relativeLayout2 = ViewBindings.findChildViewById(rootView, id7) as RelativeLayout?
            ?: run { missingId = rootView.resources.getResourceName(id7); null }
        if (relativeLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        // The lookups never search the root itself. This cast throws a ClassCastException if the
        // layout's top element is not a ConstraintLayout.
        return ActivityTimeFormatBinding(
            rootView = rootView as ConstraintLayout,
            includeAppBar = appBarBinding,
            radio12 = radioButton,
            radio24 = radioButton2,
            radioGroupTimeFormat = radioGroup,
            rlAds = relativeLayout,
            rlAds2 = relativeLayout2
        )
    }
}
