/*
 * Builds the speed test screen's view binding. It inflates activity_speed_test without attaching
 * it, finds each child view by id, and packs the root plus selected views into a SpeedTestBinding.
 * A missing required view stops construction with a NullPointerException naming the id's resource,
 * so a layout that lacks one fails at inflation rather than at first use. SpeedTestActivity passes
 * this object to its base class as the inflater.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.AppBarBinding
import ui.binding.SpeedTestBinding

/**
 * Because it implements the function type, the object itself can be passed wherever a
 * (LayoutInflater) -> SpeedTestBinding is expected.
 */
object SpeedTestBindingInflater : (LayoutInflater) -> SpeedTestBinding {

    override fun invoke(layoutInflater: LayoutInflater): SpeedTestBinding {

        // A null parent with attachToRoot false returns the layout's own root, and the caller
        // decides where to place it.
        val view = layoutInflater.inflate(
            R.layout.activity_speed_test,
            null,
            false
        )

        // Optional view, looked up but not bound
        val adGroup: ConstraintLayout? = ViewBindings.findChildViewById(
            view,
            R.id.adGroup
        )

        val barSpeed: ImageView = ViewBindings.findChildViewById(
            view,
            R.id.bar_speed
        ) ?: throw missingView(view, R.id.bar_speed)

        val downText: TextView = ViewBindings.findChildViewById(
            view,
            R.id.down_text
        ) ?: throw missingView(view, R.id.down_text)

        val download: LinearLayout = ViewBindings.findChildViewById(
            view,
            R.id.download
        ) ?: throw missingView(view, R.id.download)

        val graphChart: LinearLayout = ViewBindings.findChildViewById(
            view,
            R.id.graphChart
        ) ?: throw missingView(view, R.id.graphChart)

        val includeAppBar: View = ViewBindings.findChildViewById(
            view,
            R.id.includeAppBar
        ) ?: throw missingView(view, R.id.includeAppBar)

        // The included app bar is bound from its root view, so its title text and back button are
        // reachable through binding.includeAppBar.
        val appBar = AppBarBinding.bind(includeAppBar)

        val ping: LinearLayout = ViewBindings.findChildViewById(
            view,
            R.id.ping
        ) ?: throw missingView(view, R.id.ping)

        val pingText: TextView = ViewBindings.findChildViewById(
            view,
            R.id.ping_text
        ) ?: throw missingView(view, R.id.ping_text)

        val rlAds: RelativeLayout = ViewBindings.findChildViewById(
            view,
            R.id.rlAds
        ) ?: throw missingView(view, R.id.rlAds)

        // Optional view, looked up but not bound
        val rlAds2: RelativeLayout? = ViewBindings.findChildViewById(
            view,
            R.id.rlAds2
        )

        val testButton: Button = ViewBindings.findChildViewById(
            view,
            R.id.testButton
        ) ?: throw missingView(view, R.id.testButton)

        val uplText: TextView = ViewBindings.findChildViewById(
            view,
            R.id.upl_text
        ) ?: throw missingView(view, R.id.upl_text)

        val upload: LinearLayout = ViewBindings.findChildViewById(
            view,
            R.id.upload
        ) ?: throw missingView(view, R.id.upload)

        // Arguments are positional, so their order must match the SpeedTestBinding constructor.
        return SpeedTestBinding(
            view,
            barSpeed,
            downText,
            graphChart,
            appBar,
            pingText,
            rlAds,
            testButton,
            uplText
        )
    }

    /**
     * Returns rather than throws, so call sites can use it after ?: throw. getResourceName yields
     * the package:type/entry form and itself throws Resources.NotFoundException for an unknown id.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
