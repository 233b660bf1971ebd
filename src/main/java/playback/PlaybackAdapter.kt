package playback

/**
 * Answer of the resume dialog (dialogs.DeleteConfirmDialog.show): 1 play from the start, 2 resume
 * from the saved position, 3 the dialog was dismissed without a choice.
 */
interface PlaybackAdapter {
    fun onPlayerEvent(eventCode: Int)
}
