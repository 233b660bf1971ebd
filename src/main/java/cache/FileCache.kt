package cache

import com.player.ndplayer.models.FileModel

/**
 * The local media files last listed by the file screens, by kind. The file player builds its
 * playlist from the files of the opened folder found here; null means nothing was listed yet.
 */
object FileCache {
    @JvmField
    var videos: List<FileModel>? = null

    @JvmField
    var others: List<FileModel>? = null
}
