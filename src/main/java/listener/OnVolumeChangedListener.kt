/*
 * Callback reporting the mute state together with the current volume as a Float.
 */
package listener

interface OnVolumeChangedListener {
    fun onVolumeChanged(isMuted: Boolean, currentVolume: Float)
}
