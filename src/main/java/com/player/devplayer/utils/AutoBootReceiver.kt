/*
 * Reopens the splash screen once the device finishes booting, unless the stored autoBootEnable
 * flag is false; a missing flag counts as enabled.
 */
package com.player.devplayer.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.player.devplayer.activities.SplashActivity

class AutoBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val sharedPreferences = context.getSharedPreferences("xtreamplayerPreference_helper", Context.MODE_PRIVATE)
        val bootcomplete = sharedPreferences.getBoolean("autoBootEnable", true)

        if (bootcomplete){
            if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                val activityIntent = Intent(context, SplashActivity::class.java)

                // A broadcast receiver's context has no activity task, so starting an activity
                // from it needs FLAG_ACTIVITY_NEW_TASK.
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(activityIntent)
            }
        }


    }

}
