/*
 * Base holder for a stream row. bind copies one stream's name, image and favourite state into the
 * row's views and attaches click and long-click handlers. The bound stream is kept in streamModel,
 * which dialog callbacks read later, so bind must run before those callbacks fire. Subclasses add
 * their own views and binding steps.
 */
package app.recycler

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.StorageUtils
import app.extensions.ViewUtils
import com.player.devplayer.models.StreamDataModel
import com.fenbetix.R
import listener.OnStreamLoadedListener
import playlist.StreamOptionsHelper
import app.drawable.DrawableLoader

open class StreamViewHolder(
    val context: Context,
    itemView: View,
    val listener: OnStreamLoadedListener?,
    val popUpHelper: StreamOptionsHelper,
    val mCatId: String?,
    val mType: String
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until the first bind, and replaced each time the holder is rebound to another item.
     */
    var streamModel: StreamDataModel? = null

    val mTvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    val mTvLogo: TextView? = itemView.findViewById(R.id.tvLogo)
    val mIvImage: ImageView? = itemView.findViewById(R.id.iv_image)
    val mIvFavourite: ImageView? = itemView.findViewById(R.id.iv_heart)

    fun bind(streamModel: StreamDataModel) {
        this.streamModel = streamModel

        val name = streamModel.name
        val title = mTvTitle
        if (title != null) {
            title.setText(name)
        }

        if (!name.isNullOrEmpty()) {
            val logo = mTvLogo
            if (logo != null) {
                // The first character of the name serves as a text logo when no image is
                // available.
                logo.setText(name.get(0).toString())
            }
        }

        var imageUrl = ""
        val candidates = listOf(
            streamModel.streamIcon,
            streamModel.cover,
            streamModel.coverBig,
            streamModel.movieImage
        )
        // The candidates are tried in order and the first non-null, non-empty one wins; for
        // example, a missing icon with a set cover uses the cover.
        for (candidate in candidates) {
            if (candidate != null && !candidate.isEmpty()) {
                imageUrl = candidate
                break
            }
        }
        if (imageUrl.isEmpty()) {
            val logo2 = mTvLogo
            if (logo2 != null) {
                logo2.setVisibility(View.VISIBLE)
            }
        } else {
            // The no-poster drawable is passed to the image loader together with the URL, and the
            // text logo is then hidden.
            val loader = DrawableLoader.getDrawable(context, R.drawable.no_poster)
            StorageUtils.loadImage(context, imageUrl, mIvImage, loader)
            val logo3 = mTvLogo
            if (logo3 != null) {
                logo3.setVisibility(View.GONE)
            }
        }

        // Rows of type favourite always show the heart; every other row asks the stream database.
        if (mType == "favourite") {
            val fav = mIvFavourite
            if (fav != null) {
                fav.setVisibility(View.VISIBLE)
            }
        } else {
            val db = popUpHelper.streamDatabase
            if (db.isFavourite(streamModel)) {
                val fav = mIvFavourite
                if (fav != null) {
                    ViewUtils.setVisible(fav, true)
                }
            } else {
                val fav = mIvFavourite
                if (fav != null) {
                    ViewUtils.setVisible(fav, false)
                }
            }
        }

        // Both listeners are recreated on each bind so they carry the stream that was just bound.
        itemView.setOnClickListener(StreamClickListener(0, streamModel, this))
        itemView.setOnLongClickListener(StreamLongClickListener(streamModel, this))
    }
}
