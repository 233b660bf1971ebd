/*
 * Hosts the login screen. onCreate sets window flags so the content is laid out behind the status
 * bar, applies the theme, inflates the layout and puts a new LoginFragment into fragmentContainer.
 * onConfigurationChanged rebuilds the activity whenever AppUtils reports that the configuration no
 * longer matches.
 */
package com.player.devplayer.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import com.fenbetix.R
import app.listeners.EnterActivityBase
import app.multiuser.ui.LoginFragment
import app.helpers.AppUtils
import app.helpers.ThemeUtils

class EnterActivity : EnterActivityBase() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!AppUtils.isConfigUnchanged(this)) {
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Errors from the window setup are printed and ignored, so the theme and content still
        // load.
        try {
            window?.apply {
                val layoutParams = attributes
                // Clears the translucent-status bit by ANDing with its inverse before the
                // attributes are reassigned.
                layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()

                window?.attributes = layoutParams
                window?.navigationBarColor = AppUtils.getNavigationBarColor(this@EnterActivity)

                // Sets translucent status after the clear above, so the flag ends up on.
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Zeroing first drops earlier visibility flags; stable plus fullscreen layout then
                // lets content draw under the status bar with steady insets.
                this.decorView.systemUiVisibility = 0
                this.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.activity_enter)
        val fragment = LoginFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace leaves this fragment as the only one in the container, and it runs on every
        // onCreate, including after recreate.
        transaction.replace(R.id.fragmentContainer, fragment)

        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
    }
}
