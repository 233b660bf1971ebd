/*
 * Stream row holder with a rating badge that shows either the stream's rating or its five-based
 * rating, and hides the badge when neither has a value.
 */
package app.recycler

import android.content.Context
import android.view.View
import android.widget.TextView
import app.helpers.CacheManager
import app.extensions.ViewUtils
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import listener.OnStreamLoadedListener
import playlist.StreamOptionsHelper

class RatingViewHolder(
    context: Context,
    itemView: View,
    listener: OnStreamLoadedListener?,
    popUpHelper: StreamOptionsHelper,
    catId: String?,
    type: String
) : StreamViewHolder(context, itemView, listener, popUpHelper, catId, type) {

    val mTvRating: TextView? = itemView.findViewById(R.id.tvRating)

    fun bindRating(streamModel: StreamDataModel) {
        val rating = streamModel.rating
        val textView = mTvRating

        // An empty or "0" rating counts as absent, so the five-based field is tried next.
        if (!rating.isNullOrEmpty() && rating != "0") {
            if (textView != null) {
                ViewUtils.setVisible(textView, true)
            }
            if (textView != null) {
                // This rating is halved before it is shown, while the five-based one below is
                // shown as given.
                val rating5 = CacheManager.parseNumber(streamModel.rating) / 2
                val output = rating5.toString()
                // A trailing .0 is dropped, so a result that prints as 4.0 shows as 4 and 3.5
                // stays as it is.
                val displayText = if (output.endsWith(".0")) output.replace(".0", "") else output
                textView.setText(displayText)
            }
        } else {
            val rating5Based = streamModel.rating5Based
            if (!rating5Based.isNullOrEmpty() && rating5Based != "0") {
                if (textView != null) {
                    ViewUtils.setVisible(textView, true)
                }
                if (textView != null) {
                    val rating5 = streamModel.rating5Based
                    val output = rating5 ?: "0"
                    val displayText = if (output.endsWith(".0")) output.replace(".0", "") else output
                    textView.setText(displayText)
                }
            } else if (textView != null) {
                // With neither rating set the badge is hidden, so a recycled row does not keep the
                // previous value.
                ViewUtils.hide(textView, true)
            }
        }
    }
}
