/*
 * Follows the same lookup-and-throw steps as the other inflaters with one required view. If
 * youtubePlayerView is absent, the NullPointerException message carries its resource name, taken
 * from the root's resources.
 */
package com.player.devplayer.activities

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.fenbetix.R
import ui.binding.ActivityYouTubePlayerBinding

/**
 * Builds ActivityYouTubePlayerBinding from activity_you_tube_player; youtubePlayerView is the only view it
 * requires.
 */
object YouTubePlayerInflater : (LayoutInflater) -> ActivityYouTubePlayerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityYouTubePlayerBinding {
        val rootView = inflater.inflate(R.layout.activity_you_tube_player, null, false)
        var missingId: String? = null
        val id = R.id.youtubePlayerView
        val youTubePlayerView = ViewBindings.findChildViewById(rootView, id) as YouTubePlayerView?
            ?: run { missingId = rootView.resources.getResourceName(id); null }
        if (youTubePlayerView == null) throw NullPointerException("Missing required view with ID: ".plus(missingId))
        // The layout's top element must be a RelativeLayout, or the cast in this constructor call
        // throws a ClassCastException.
        return ActivityYouTubePlayerBinding(
            rootView as RelativeLayout,
            youTubePlayerView
        )
    }
}
