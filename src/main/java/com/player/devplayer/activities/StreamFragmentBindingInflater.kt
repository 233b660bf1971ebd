/*
 * Inflates activity_stream_fragment without attaching it and wraps its root in a
 * RootLinearBinding. It throws a NullPointerException naming the resource when fragmentContainer
 * is absent.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.RootLinearBinding

object StreamFragmentBindingInflater : (LayoutInflater) -> RootLinearBinding {

    override fun invoke(layoutInflater: LayoutInflater): RootLinearBinding {
        val view = layoutInflater.inflate(R.layout.activity_stream_fragment, null, false)

        val fragmentContainer: FragmentContainerView? = ViewBindings.findChildViewById(
            view,
            R.id.fragmentContainer
        )

        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
        return RootLinearBinding(
            view as LinearLayout
        )
    }
}
