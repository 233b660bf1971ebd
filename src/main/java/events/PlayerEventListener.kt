package events

import playback.PlaybackAdapter

/**
 * The resume dialog's answer under the file player's name for it: each answer of
 * [PlaybackAdapter.onPlayerEvent] goes to [onEvent].
 */
interface PlayerEventListener : PlaybackAdapter {
    fun onEvent(event: Int)

    override fun onPlayerEvent(eventCode: Int) = onEvent(eventCode)
}
