/*
 * Fullscreen activity that applies the app theme after base setup, then shows activity_port.
 */
package com.player.devplayer.activities

import android.os.Bundle
import app.helpers.ThemeUtils
import app.listeners.BaseFullscreenActivity
import com.fenbetix.R

class PortActivity : BaseFullscreenActivity()
{

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate(savedInstanceState)
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.activity_port)
    }
}
