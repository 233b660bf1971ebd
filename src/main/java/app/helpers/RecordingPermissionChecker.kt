package app.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The storage/media permissions needed to write recordings and backups and to list local media.
 * Requests made here come back in onRequestPermissionsResult with request code [REQUEST_CODE].
 */
object RecordingPermissionChecker {

    const val REQUEST_CODE = 200

    /** The permissions this Android version needs for reading and writing media files. */
    @JvmStatic
    fun requiredPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT >= 33 -> arrayOf(
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** True when every needed permission is granted. Nothing is requested. */
    @JvmStatic
    fun isGranted(context: Context?): Boolean {
        val ctx = context ?: return false
        return requiredPermissions().all {
            ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun hasPermissions(activity: Activity): Boolean = isGranted(activity)

    /** True when granted; otherwise the permissions are requested and false is returned. */
    @JvmStatic
    fun hasPermission(activity: Activity): Boolean {
        if (isGranted(activity)) return true
        requestPermissions(activity, null)
        return false
    }

    @JvmStatic
    fun isPermissionGranted(activity: Activity): Boolean = hasPermission(activity)

    /** Requests the permissions when they are not granted yet. */
    @JvmStatic
    fun check(activity: Activity) {
        if (!isGranted(activity)) requestPermissions(activity, null)
    }

    /** Asks for the permissions through [launcher] when given, else with [REQUEST_CODE]. */
    @JvmStatic
    fun requestPermissions(activity: Activity, launcher: ActivityResultLauncher<Array<String>>?) {
        val permissions = requiredPermissions()
        if (launcher != null) {
            launcher.launch(permissions)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        }
    }

    /**
     * True when this result answers a request made here and every permission was granted. A
     * result for another request code is ignored (false).
     */
    @JvmStatic
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity?,
        launcher: ActivityResultLauncher<Array<String>>?
    ): Boolean {
        if (requestCode != REQUEST_CODE) return false
        return permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    @JvmStatic
    fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity?,
        launcher: ActivityResultLauncher<Array<String>>?
    ): Boolean = handlePermissionResult(requestCode, permissions, grantResults, activity, launcher)

    @JvmStatic
    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity?,
        launcher: ActivityResultLauncher<Array<String>>?
    ): Boolean = handlePermissionResult(requestCode, permissions, grantResults, activity, launcher)
}
