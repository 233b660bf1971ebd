/*
 * Callback reporting that EPG data was cleared, or loaded as a possibly null model.
 */
package listener

import com.player.devplayer.models.SingleEPGModel

interface OnEpgLoadedListener {
    fun onEpgCleared()
    fun onEpgLoaded(singleEPGModel: com.player.devplayer.models.SingleEPGModel?)
}
