/*
 * Each query sends MediaStore a projection and then reads its columns by position, so the order of
 * the indexes must match the order of the projection arrays. queryFolders turns one row per media
 * file into one folder entry per bucket and counts the files in it. queryFiles turns each row into
 * a file model, optionally for a single bucket. A failed query is printed, and the caller gets the
 * entries built so far.
 */
package app.provider

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.player.ndplayer.models.FileModel
import com.player.ndplayer.models.FolderModel
import java.io.File

/**
 * Reads the device's media through MediaStore: the folders (buckets) holding videos or audio and
 * the files of one folder. type is "type_audio" for audio; anything else means video.
 */
class ContentResolverSource(val contentResolver: ContentResolver) {

    /**
     * Both the folder query and the file query go through this, so the type has the same meaning
     * in each.
     */
    private fun uriFor(type: String): Uri =
        if (type == "type_audio") MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /** One entry per folder, in the order MediaStore returns them; the count is of media files. */
    fun queryFolders(type: String): ArrayList<FolderModel> {
        // Keyed by bucket id, so each folder appears once and keeps the position of its first
        // file.
        val folders = LinkedHashMap<String, FolderModel>()
        val projection = arrayOf(
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA
        )
        try {
            contentResolver.query(uriFor(type), projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // A file row without a bucket id belongs to no folder and is skipped.
                    val id = cursor.getString(0) ?: continue
                    val folder = folders.getOrPut(id) {
                        // Only the first file seen for a bucket sets the folder's path: the parent
                        // directory of its DATA column, or an empty string.
                        val path = cursor.getString(2)?.let { File(it).parent } ?: ""
                        FolderModel(id, cursor.getString(1) ?: "", path, 0, type)
                    }
                    // Each row adds one to its folder, so three video rows in bucket X give X a
                    // totalItem of 3.
                    folder.totalItem++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList(folders.values)
    }

    /** The media files of one folder (all folders when folderId is null or empty). */
    fun queryFiles(type: String, folderId: String?): ArrayList<FileModel> {
        val files = ArrayList<FileModel>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID
        )
        // The selection and its argument are both null or both set, because a placeholder without
        // a value would make the query fail.
        val selection = if (folderId.isNullOrEmpty()) null else "${MediaStore.MediaColumns.BUCKET_ID}=?"
        val args = if (folderId.isNullOrEmpty()) null else arrayOf(folderId)
        try {
            contentResolver.query(
                uriFor(type), projection, selection, args,
                "${MediaStore.MediaColumns.DISPLAY_NAME} ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // With an empty path the File object is null, and the caller gets the path
                    // string only.
                    val path = cursor.getString(4) ?: ""
                    files.add(
                        FileModel(
                            name = cursor.getString(1) ?: "",
                            size = cursor.getLong(2).toString(),
                            duration = cursor.getLong(3).toString(),
                            path = path,
                            file = if (path.isNotEmpty()) File(path) else null,
                            id = cursor.getString(0) ?: "",
                            type = type,
                            folderName = cursor.getString(5) ?: "",
                            folderId = cursor.getString(6) ?: ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A failure in the middle of the cursor loop returns the files that were already
            // added.
            e.printStackTrace()
        }
        return files
    }
}
