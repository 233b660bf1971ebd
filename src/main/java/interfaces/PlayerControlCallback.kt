package interfaces

/**
 * The option actions of the exo player's controls, as ExoPlayerControl implements them: the speed,
 * audio-track, track-selection, seek and sleep-timer dialogs, picture-in-picture, the controls
 * lock, the screen rotation and the subtitle list.
 */
interface PlayerControlCallback {
    fun openSpeedDialog()
    fun toggleControlsLock()
    fun openAudioTrackDialog()
    fun openTrackSelectionDialog()
    fun enterPictureInPicture()
    fun openSeekDialog()
    fun toggleOrientation()
    fun openSleepTimerDialog()
    fun showSubtitleOptions()
}
