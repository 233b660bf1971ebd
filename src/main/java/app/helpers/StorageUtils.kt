/*
 * Resolves and creates the app's folders on shared storage, and loads images into views with
 * Picasso. getBackupFolder and getRecordingFolder build on getAppFolder, so each call creates a
 * missing parent first. This order matters because mkdir creates only the last level of a path.
 * Image loading does nothing when a required argument is null, and it prints any exception.
 */
package app.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.fenbetix.R
import java.io.File

object StorageUtils {
    fun getAppFolder(): String {
        // From Android 11 (API 30) onward the folder sits under the public Documents directory.
        // Older versions put it at the external storage root.
        val mediaStorageDir: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .path + File.separator + "Xpplayer"
        } else {
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "Xpplayer"
        }
        val mediaStorageDirFile = File(mediaStorageDir)
        if (!mediaStorageDirFile.exists()) {
            mediaStorageDirFile.mkdir()
        }
        return mediaStorageDir

    }
    fun getBackupFolder(): String {
        val mediaStorageDir: String = getAppFolder() + File.separator + "BackUp"
        val mediaStorageDirFile = File(mediaStorageDir)
        if (!mediaStorageDirFile.exists()) {
            mediaStorageDirFile.mkdir()
        }
        return mediaStorageDir

    }

    fun getBackupFile(file: String?): String {
        // A null or empty name falls back to "backup.dev", so getBackupFile(null) gives
        // ".../BackUp/backup.dev"; the call also creates the folders on the way.
        val fileName = if (file.isNullOrEmpty()) "backup.dev" else file
        return getBackupFolder() + File.separator + fileName
    }

    fun getRecordingFolder(): String {
        val mediaStorageDir: String =
            getAppFolder() + File.separator + "Recording"
        val mediaStorageDirFile = File(mediaStorageDir)
        if (!mediaStorageDirFile.exists()) {
            mediaStorageDirFile.mkdir()
        }
        return mediaStorageDir

    }
    fun loadImage(context: Context?, url: String?, image: ImageView?, transformation: Drawable?) {
        try {
            if (context != null && !url.isNullOrEmpty() && image != null) {
                // Nothing is loaded if the context, url or image is missing.
                val request = Picasso.get()
                    .load(url)
                // The transformation drawable is set as Picasso's placeholder only when it is
                // non-null.
                if (transformation != null)
                    request.placeholder(transformation)
                request.into(image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the bundled sorrygif drawable into the view passed as url. A null context or view
     * skips loading.
     */
    fun loadPlaceholder(context: Context?, url: ImageView?) {
        try {
            if (context != null && url != null) {
                // Picasso draws the first frame of the bundled image.
                Picasso.get()
                    .load(R.drawable.sorrygif)
                    .into(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
