package support

import android.content.DialogInterface
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.player.devplayer.players.exo.TrackSelectionDialog

/**
 * OK of the track selection dialog: builds new parameters from the pages (per track type, its
 * disabled flag and its overrides replace the old ones), hands them to [listener] and closes the
 * dialog.
 */
class TrackSelectionClickListener(
    private val parameters: TrackSelectionParameters,
    private val dialog: TrackSelectionDialog,
    private val listener: TrackSelectionDialog.TrackParametersListener
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val builder = parameters.buildUpon()
        for (trackType in TrackSelectionDialog.trackTypes) {
            val page = dialog.trackFragments.get(trackType) ?: continue
            builder.setTrackTypeDisabled(trackType, page.trackTypeDisabled)
            builder.clearOverridesOfType(trackType)
            for (override in page.overrides.values) {
                builder.addOverride(override)
            }
        }
        listener.onTrackParametersChanged(builder.build())
        dialog.dismiss()
    }
}
