package interfaces

/**
 * The option actions of the exo player's controls. The names are the ones ExoPlayerControl
 * implements: stop opens the speed dialog, next the audio-track list, previous the track
 * selection, seekForward picture-in-picture, mute the seek dialog, play the sleep timer, pause2
 * the lock, d_changedOrientation the rotation and showSubtitleOptions the subtitle list.
 */
interface PlayerControlCallback {
    fun stop()
    fun pause2()
    fun next()
    fun previous()
    fun seekForward()
    fun mute()
    fun d_changedOrientation()
    fun play()
    fun showSubtitleOptions()
}
