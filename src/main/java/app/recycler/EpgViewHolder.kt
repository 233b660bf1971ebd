/*
 * Stream row holder that adds guide views: channel number, start and end time, programme name and
 * a progress bar. Each is looked up once from the item view and stays null when the layout lacks
 * that id. The holder also owns a row loader and an updater that writes into these views.
 */
package app.recycler

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.fenbetix.R
import listener.OnStreamLoadedListener
import playlist.StreamOptionsHelper

class EpgViewHolder(
    context: Context,
    itemView: View,
    listener: OnStreamLoadedListener?,
    popUpHelper: StreamOptionsHelper,
    mCatId: String?,
    mType: String
) : StreamViewHolder(context, itemView, listener, popUpHelper, mCatId, mType) {

    @JvmField
    val channelNumberView: TextView? = itemView.findViewById(R.id.textViewChannelNumber)

    @JvmField
    val startTimeView: TextView? = itemView.findViewById(R.id.textViewStartTime)

    @JvmField
    val endTimeView: TextView? = itemView.findViewById(R.id.textViewEndTime)

    @JvmField
    val programNameView: TextView? = itemView.findViewById(R.id.textViewCurrentProgramName)

    @JvmField
    val progressBar: ProgressBar? = itemView.findViewById(R.id.progressTimeLine)

    val epgPopUpHelper: StreamOptionsHelper = popUpHelper

    /** Fills the programme name and progress bar from the local guide. */
    val epgLoader: EpgRowLoader = EpgRowLoader(context)

    /**
     * This holder is passed out while it is still being constructed, but the updater reads its
     * views only later, when values change.
     */
    val progressListener: EpgProgressUpdater = EpgProgressUpdater(this)
}
