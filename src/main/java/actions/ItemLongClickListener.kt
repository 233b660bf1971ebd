package actions

import com.player.ndplayer.models.FileModel

/** Told that a media file row was long-pressed, with the row's position. */
interface ItemLongClickListener {
    fun onLongClick(model: FileModel, position: Int)
}
