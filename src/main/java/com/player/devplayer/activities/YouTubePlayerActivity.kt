package com.player.devplayer.activities

import app.listeners.BaseBindingActivity
import app.listeners.YouTubeStartPositionListener
import ui.binding.ActivityYouTubePlayerBinding

class YouTubePlayerActivity : BaseBindingActivity<ActivityYouTubePlayerBinding>(YouTubePlayerInflater) {

    var trailerUrl: String = ""

    /**
     * A missing extra and an empty string are treated alike.
     */
    override fun initViews() {
        // Retrieve the YouTube trailer from the intent
        trailerUrl = intent.getStringExtra("youtube_trailer") ?: ""

        // With no trailer the activity finishes before the player view is registered with the
        // lifecycle.
        if (trailerUrl.isEmpty()) {
            finish()
            // Returning here keeps the player setup below from running after finish().
            return
        }

        // Access the YouTubePlayerView from the binding
        binding.playerView.apply {
            // Let the player view follow the activity lifecycle
            lifecycle.addObserver(this)

            // Register the playback listener with the player
            addYouTubePlayerListener(YouTubeStartPositionListener(this@YouTubePlayerActivity))
        }
    }

    override fun initListeners() {

    }

    override fun initObservers() {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.release()
    }
}
