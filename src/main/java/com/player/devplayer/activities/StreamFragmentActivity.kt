/*
 * Hosts a single StreamFragment in fragmentContainer and hands it this activity's intent extras
 * with is_from_activity set to true. On configuration changes it recreates itself unless the
 * device is a TV. Permission results go to RecordingPermissionChecker after the framework's own
 * handling.
 */
package com.player.devplayer.activities

import android.content.res.Configuration
import androidx.fragment.app.FragmentManager
import app.helpers.CacheManager
import app.helpers.RecordingPermissionChecker
import app.listeners.StreamFragmentActivityBase
import app.multiuser.ui.StreamFragment
import com.fenbetix.R
import ui.binding.RootLinearBinding

class StreamFragmentActivity : StreamFragmentActivityBase<RootLinearBinding>(StreamFragmentBindingInflater) {

    override fun initViews() {

        val extras = intent.extras

        val fragment = StreamFragment()

        // With no extras the flag is not set, and the fragment's arguments stay null.
        extras?.putBoolean("is_from_activity", true)

        fragment.arguments = extras

        val fragmentManager: FragmentManager = supportFragmentManager

        val transaction = fragmentManager.beginTransaction()

        // replace removes any fragment the container already holds before adding this one.
        transaction.replace(
            R.id.fragmentContainer,
            fragment
        )

        transaction.commit()
    }

    override fun initObservers() {}

    override fun initListeners() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (
            !CacheManager.isTvDevice(this)
        ) {

            // On TV devices the activity keeps running through the change. Elsewhere it is
            // destroyed and created again for the new configuration.
            recreate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        RecordingPermissionChecker.onPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this,
            null
        )
    }

}
