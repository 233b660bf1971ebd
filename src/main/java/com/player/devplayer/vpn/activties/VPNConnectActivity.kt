/*
 * A bare platform Activity whose creation only runs the inherited default setup.
 */
package com.player.devplayer.vpn.activties

import android.app.Activity
import android.os.Bundle

class VPNConnectActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
