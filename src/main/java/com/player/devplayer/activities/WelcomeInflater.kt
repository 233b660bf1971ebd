/*
 * Builds ActivityWelcomeBinding from activity_welcome with the same lookup-and-throw steps as the
 * other inflaters. Each required view is searched for among the root's descendants, and the first
 * absent one throws a NullPointerException naming its resource. Required lookups run in this
 * order: buttonVpn, rlAds, tvLoadYourPlaylistUrl, tvLocalMedia, tvLoginWithXtreamCodeApi. ivBack
 * is the one optional field and is passed on as null when missing.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fenbetix.R
import ui.binding.ActivityWelcomeBinding

object WelcomeInflater : (LayoutInflater) -> ActivityWelcomeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityWelcomeBinding {
        val rootView = inflater.inflate(R.layout.activity_welcome, null, false)
        var missingId: String? = null
        val id = R.id.buttonVpn
        // All four entry views are cast to Button. If the layout uses another view class for any
        // of them, a ClassCastException is thrown here rather than the missing-view exception.
        val button = ViewBindings.findChildViewById(rootView, id) as Button?
            ?: run { missingId = rootView.resources.getResourceName(id); null }
        if (button == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        // The back button only exists in some layout variants
        val imageView = ViewBindings.findChildViewById(rootView, R.id.ivBack) as ImageView?
        val id2 = R.id.rlAds
        val relativeLayout = ViewBindings.findChildViewById(rootView, id2) as RelativeLayout?
            ?: run { missingId = rootView.resources.getResourceName(id2); null }
        if (relativeLayout == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        ViewBindings.findChildViewById(rootView, R.id.text) as TextView?
        val id3 = R.id.tvLoadYourPlaylistUrl
        val button2 = ViewBindings.findChildViewById(rootView, id3) as Button?
            ?: run { missingId = rootView.resources.getResourceName(id3); null }
        if (button2 == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id4 = R.id.tvLocalMedia
        val button3 = ViewBindings.findChildViewById(rootView, id4) as Button?
            ?: run { missingId = rootView.resources.getResourceName(id4); null }
        if (button3 == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        val id5 = R.id.tvLoginWithXtreamCodeApi
        val button4 = ViewBindings.findChildViewById(rootView, id5) as Button?
            ?: run { missingId = rootView.resources.getResourceName(id5); null }
        if (button4 == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        // ivBack may be null here, and WelcomeActivity handles that with a safe call. The checks
        // above guarantee that every other field is non-null.
        return ActivityWelcomeBinding(
            rootView = rootView as ConstraintLayout,
            buttonVpn = button,
            ivBack = imageView,
            rlAds = relativeLayout,
            tvLoadYourPlaylistUrl = button2,
            tvLocalMedia = button3,
            tvLoginWithXtreamCodeApi = button4
        )
    }
}
