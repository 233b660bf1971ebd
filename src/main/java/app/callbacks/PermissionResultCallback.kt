package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.player.devplayer.activities.RecordingActivity

/**
 * Answer to RecordingActivity's storage permission request: the recordings load once every
 * requested permission is granted (an empty answer, a cancelled request, loads nothing).
 */
class PermissionResultCallback(private val activity: RecordingActivity) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>?) {
        if (!result.isNullOrEmpty() && result.values.all { it }) {
            activity.loadFiles()
        }
    }
}
