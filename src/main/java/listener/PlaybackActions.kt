/*
 * Contract of player controls covering transport, seeking, muting and releasing the player.
 */
package listener

interface PlaybackActions {
    fun play()
    fun stop()
    fun pause()
    fun next()
    fun previous()
    fun seekForward()
    fun seekBackward()
    fun release()
    fun mute()
}
