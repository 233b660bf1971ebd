/*
 * An unbound service that disconnects VPNActivity's shared connector when it is destroyed. When
 * the app's task is removed, it stops itself, which leads to that onDestroy.
 */
package com.player.devplayer.utils.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.player.devplayer.vpn.activties.VPNActivity

class OnClearFromRecentService :  Service(){
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ClearFromRecentService", "Service Started")
        // START_NOT_STICKY tells the system not to restart the service by itself after killing it.
        return START_NOT_STICKY
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("ClearFromRecentService", "Service Destroyed")
        // This does nothing when connector is null.
        VPNActivity.connector?.apply { this.disconnect() }

    }
    override fun onTaskRemoved(rootIntent: Intent?) {
      Log.e("ClearFromRecentService","END");
        stopSelf();
    }

}
