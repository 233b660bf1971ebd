/*
 * Shows media files as list rows or grid cells, and opens the player when one is tapped. At
 * construction it sorts the caller's list by a stored preference and reads the last played id and
 * the layout choice. It then copies the sorted list into allFiles. files stays the list on screen,
 * and the search filter rebuilds it from allFiles. Binding fills in the title, size, duration and
 * thumbnail, highlights the last played item, and attaches the click and long-click handlers,
 * while DeleteFileAction removes a row from both lists by its files position.
 */
package app.file.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.player.devplayer.players.exo.FileExoIJKPlayerActivity
import com.player.ndplayer.models.FileModel
import com.fenbetix.R
import app.tools.FileUtils
import androidx.core.content.ContextCompat
import diff.DiffCallback
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.settings.PlayerPrefs
import androidx.core.content.res.ResourcesCompat
import app.extensions.ViewClickBinder
import app.extensions.ViewUtils

/**
 * Adapter to show file (video/audio) items in list/grid.
 * - handles click -> open player
 * - long click -> options via FileOptionsLongClickListener
 * - supports filtering and thumbnail loading for video/audio
 */
class FileDetailAdapter(val context: Context, val files: ArrayList<FileModel>, val mediaType: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Read once here; onCreateViewHolder uses it to pick the grid or list layout, so a changed
     * preference only applies to a new adapter.
     */
    val gridView = PlayerPrefs.prefs?.getBoolean("videodetailviewtype", false) ?: false

    /**
     * Never null: the elvis in init covers the whole if, so a missing preference becomes an empty
     * string. It is read once, so a tap that stores a new id moves the highlight only when a new
     * adapter is built.
     */
    val lastPlayedId: String?

    init {
        // Sorts the passed-in list in place: 1 means name ascending and 2 means descending, while
        // any other value, or missing prefs, keeps the caller's order.
        val sort = PlayerPrefs.prefs?.getInt("videodetailsort", 0)
        if (sort == 1) {
            files.sortWith(FileNameAscComparator())
        }
        if (sort == 2) {
            files.sortWith(FileNameDescComparator())
        }

        lastPlayedId = if (mediaType == "type_audio") {
            PlayerPrefs.prefs?.getString("lastplayaudioid", "")
        } else {
            PlayerPrefs.prefs?.getString("lastplayvideoid", "")
        } ?: ""
    }

    /** The full list in its sorted order, kept apart from [files], which a search filters. */
    val allFiles: ArrayList<FileModel> = ArrayList(files)

    /**
     * Counts the possibly filtered files, not allFiles.
     */
    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FileViewHolder

        val model = files[position]

        // Holds the formatted size and is handed to the long-click listener at the end of binding.
        val fileSizeText = Ref.ObjectRef<String>()
        fileSizeText.element = ""

        var name = model.file?.name ?: ""

        // Drops only the last extension: "clip.final.mp4" shows as "clip.final", and a name
        // without a dot stays whole.
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf("."))
        }

        holder.titleView?.text = name
        holder.durationView?.let { ViewUtils.show(it, true) }
        // Matches, ignoring case, the id stored when an item was last tapped; the else branch
        // resets font and colour on recycled views.
        if (lastPlayedId != null && lastPlayedId.equals(model.id, true)) {
            val typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
            holder.titleView?.typeface = typeface
            holder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
        else {
            val typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            holder.titleView?.typeface = typeface
            holder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }

        // A null file counts as 0 bytes before formatSize.
        val size = FileUtils.formatSize((model.file?.length() ?: 0L).toFloat())
        fileSizeText.element = size
        holder.sizeView?.text = size
        // With an empty path, no thumbnail is loaded for either media type.
        if (model.path.isNotEmpty()) {
            val isAudio = mediaType == "type_audio"
            val imageView = holder.thumbnailView
            // Audio uses the cover art embedded in the file, and other types are loaded by Picasso
            // from the file path.
            if (isAudio) {
                try {
                    val file = File(model.path)
                    if (file.exists()) {
                        val mmr = MediaMetadataRetriever()
                        try {
                        mmr.setDataSource(model.path)
                        val bytes = mmr.embeddedPicture
                        if (bytes != null) {
                            val options = BitmapFactory.Options()
                            // This first decode only reads the image bounds, so no bitmap is
                            // allocated.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                            var height = options.outHeight
                            var width = options.outWidth
                            var inSampleSize = 1
                            // Example: a 1000×800 cover gives halves of 500 and 400; the loop
                            // doubles the sample size to 2, then stops because 400/2 is not above
                            // 200, so the cover decodes at 500×400. A cover no larger than 200 on
                            // either side decodes at full size.
                            if (height > 200 || width > 200) {
                                val halfHeight: Int = height / 2
                                val halfWidth: Int = width / 2
                                // Calculate the largest inSampleSize value that is a power of 2
                                // and keeps both
                                // height and width larger than the requested height and width.
                                while (halfHeight / inSampleSize > 200 && halfWidth / inSampleSize > 200) {
                                    inSampleSize *= 2
                                }
                            }
                            options.inSampleSize = inSampleSize
                            options.inJustDecodeBounds = false
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                            imageView?.setImageBitmap(bitmap)
                        }
                        } finally {
                            // Runs in finally, so the retriever is released even when
                            // setDataSource or decoding throws.
                            mmr.release()
                        }
                    }
                } catch (exc: Exception) {
                    // Any failure while reading the cover is only logged, and binding continues
                    // without setting a cover.
                    exc.printStackTrace()
                }
            }
            else if (imageView != null) {
                // The placeholder is shown until an image arrives.
                Picasso.get().load(java.io.File(model.path ?: "")).placeholder(R.drawable.placeholder).into(imageView)
            }
        }

        if (model.duration.isNotEmpty()) {
            holder.durationView?.text = model.duration
        }

        // Saves the tapped id under the audio or video key, then starts the player with the model
        // and its id as extras.
        ViewClickBinder.setOnSafeClickListener(holder.itemView) {
            val isAudio = mediaType == "type_audio"
            if (isAudio) {
                PlayerPrefs.editor?.putString("lastplayaudioid", model.id)?.apply()
            }
            else {
                PlayerPrefs.editor?.putString("lastplayvideoid", model.id)?.apply()
            }

            val intent = Intent(context, FileExoIJKPlayerActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("id", model.id)
            context.startActivity(intent)
        }

        // A new listener is made on each bind, carrying the model, its size text, this adapter and
        // the holder.
        holder.itemView.setOnLongClickListener(FileOptionsLongClickListener(model, fileSizeText, this, holder))
    }

    /**
     * viewType is ignored. Both layouts must have the ids that FileViewHolder looks up, or that
     * field is null and updates to it are skipped.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (gridView) {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_detail_adapter_grid_view, viewGroup, false)
        } else {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_detail_adapter, viewGroup, false)
        }
        return FileViewHolder(view)
    }

    inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnailView: ImageView? = view.findViewById<ImageView>(R.id.iv_video_image)
        val titleView: TextView? = view.findViewById(R.id.tv_name)
        val sizeView: TextView? = view.findViewById(R.id.tv_size)
        val durationView: TextView? = view.findViewById<TextView>(R.id.tvDuration)
    }

    override fun getFilter(): Filter {
        return FileDetailFilter()
    }

    inner class FileDetailFilter : Filter() {

        /**
         * Per the Filter contract this runs on a worker thread; it only reads allFiles and builds
         * a new list, leaving files untouched.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            var charString = charSequence.toString()
            val copies = allFiles
            // An empty query returns allFiles itself; publishResults copies it before clearing
            // files, so allFiles is not emptied.
            val filteredList = if (charString.isEmpty()) {
                copies
            }
            else {
                val list = ArrayList<FileModel>()
                if (copies.isNotEmpty()) {
                    for (f in copies) {
                        // A case-insensitive substring test with Locale.ROOT, so "Trip" finds "my
                        // trip.mp4"; the next check tests the raw query as typed.
                        if (f.name.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            list.add(f)
                            continue
                        }
                        if (f.name.contains(charSequence)) {
                            list.add(f)
                        }
                    }
                }
                list
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            try {
                val results = filterResults.values as ArrayList<FileModel>?
                val nList = if (results.isNullOrEmpty()) ArrayList<FileModel>() else ArrayList(results)

                // The diff compares the new list with files before files is cleared, so both
                // contents are still there; a null or empty result empties the list.
                val diff = DiffUtil.calculateDiff(DiffCallback(nList, files))
                files.clear()
                files.addAll(nList)
                // Sends item-level changes to the adapter rather than a full refresh.
                diff.dispatchUpdatesTo(this@FileDetailAdapter)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
    }
}
