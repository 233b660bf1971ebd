/*
 * Collects application info for installed apps that have an activity able to handle a VIEW intent
 * for video content, giving the candidate external players.
 */
package app.repository

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import java.io.File

class InstalledPlayerLoader(private val packageManager: PackageManager) {

    suspend fun load(): ArrayList<ApplicationInfo> {
        val playerList = java.util.ArrayList<ApplicationInfo>()
        val mainIntent = Intent(Intent.ACTION_VIEW)
        mainIntent.setDataAndType(
            Uri.parse("content://media/internal/video/media"),
            "video/*"
        )
        // Results are per activity, so a package with several matching activities is added once
        // for each, since nothing removes duplicates.
        val pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0)
        for (item in pkgAppsList) {
            // A package whose lookup throws is skipped and the loop continues, so the list can be
            // shorter than the query result.
            try {
                val appInfo = packageManager.getApplicationInfo(
                    item.activityInfo.packageName,
                    PackageManager.GET_META_DATA
                )
                if (appInfo.packageName != "com.example.player") {
                    playerList.add(appInfo)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return playerList
    }
}
