/*
 * Each cast row shows the person's name (empty when missing) and a profile photo built from TMDB's
 * image host plus the model's profile path, with the no-poster drawable used as the placeholder or
 * when there is no path. The click handler captures the bound model, so it reports the person
 * currently in that row.
 */
package app.cast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drawable.DrawableLoader
import app.helpers.StorageUtils
import com.fenbetix.R
import com.player.devplayer.tmdb.models.TMDBCastModel

/**
 * The cast of a movie or series (from TMDB): photo and name of each person. A tap reports the
 * person to [listener], which opens the person's page.
 */
class CastAdapter(
    val context: Context,
    val castList: ArrayList<TMDBCastModel>,
    val listener: CastItemClickListener
) : RecyclerView.Adapter<CastAdapter.CastViewHolder>() {

    interface CastItemClickListener {
        fun onCastClick(model: TMDBCastModel)
    }

    override fun getItemCount(): Int = castList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder =
        CastViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cast_adapter_layout, parent, false))

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val model = castList[position]
        holder.nameView?.text = model.name.orEmpty()
        val path = model.profile_path
        // A null or empty path skips the network load and shows the placeholder directly; a path
        // such as "/abc.jpg" instead becomes IMAGE_BASE_URL + "/abc.jpg".
        if (path.isNullOrEmpty()) {
            holder.imageView?.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.no_poster))
        } else {
            StorageUtils.loadImage(context, IMAGE_BASE_URL + path, holder.imageView, DrawableLoader.getDrawable(context, R.drawable.no_poster))
        }
        // A new listener is set on every bind, so a recycled view never reports the model it
        // showed before.
        holder.itemView.setOnClickListener { listener.onCastClick(model) }
    }

    class CastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView? = view.findViewById(R.id.iv_image)
        val nameView: TextView? = view.findViewById(R.id.tvTitle)
    }

    companion object {
        /** TMDB's image host; profile paths start with "/". */
        const val IMAGE_BASE_URL = "https://image.tmdb.org/t/p/w200"
    }
}
