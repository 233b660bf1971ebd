package common

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.player.devplayer.activities.ExternalPlayerActivity

/**
 * "Install it" buttons of ExternalPlayerActivity's dialogs: open the player's store page (market
 * scheme first, then the web page) and close the activity.
 */
private fun openStorePage(activity: ExternalPlayerActivity, packageName: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        } catch (e2: ActivityNotFoundException) {
            e2.printStackTrace()
        }
    }
    activity.finish()
}

/** Offers MX Player (free edition). */
class MxInstallListener(private val activity: ExternalPlayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        openStorePage(activity, "com.mxtech.videoplayer.ad")
    }
}

/** Offers VLC. */
class VlcInstallListener(private val activity: ExternalPlayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        openStorePage(activity, "org.videolan.vlc")
    }
}
