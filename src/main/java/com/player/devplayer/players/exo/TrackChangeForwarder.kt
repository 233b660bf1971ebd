/*
 * Receives the track selection parameters chosen in TrackSelectionDialog and passes each change
 * straight to the given player.
 */
package com.player.devplayer.players.exo

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

class TrackChangeForwarder(player: ExoPlayer): TrackSelectionDialog.TrackParametersListener {
  val player: Player = player
  override fun onTrackParametersChanged(trackParameters: TrackSelectionParameters) {
    player.setTrackSelectionParameters(trackParameters)
  }
}
