package com.player.devplayer.activities

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.listeners.ViewBindingActivity
import app.multiuser.ui.MultiUserAddFragment
import app.helpers.AppUtils
import com.fenbetix.R
import ui.binding.ConstraintRootBinding

/**
 * M3uLogActivity
 *
 * Hosts a MultiUserAddFragment in its fragment container.
 */
class M3uLogActivity : ViewBindingActivity<ConstraintRootBinding>(LogBindingInflater::inflate) {

    /**
     * Inflates the layout and checks that its fragment container is present.
     */
    object LogBindingInflater {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConstraintRootBinding {
            // No parent is given, so the layout root must be a ConstraintLayout or the cast below
            // throws.
            val configurationView = inflater.inflate(R.layout.activity_enter, null, false)
            val containerId = R.id.fragmentContainer
            // Fails at inflation with the resource name, before initViews() adds a fragment to
            // this container.
            if (ViewBindings.findChildViewById<FragmentContainerView>(configurationView, containerId) == null) {
                val missingId = configurationView.resources.getResourceName(containerId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            return ConstraintRootBinding(configurationView as ConstraintLayout)
        }
    }

    override fun initListeners() {}

    override fun initObservers() {}

    /**
     * Sets up the UI by adding the MultiUserAddFragment to the fragment container.
     */
    override fun initViews() {
        // A new fragment is added only when the container does not already hold one.
        val multiUserAddFragment = MultiUserAddFragment()
        val manager = supportFragmentManager
        if (manager.findFragmentById(R.id.fragmentContainer) == null) {
            manager.beginTransaction().add(R.id.fragmentContainer, multiUserAddFragment).apply {
                commit()
            }
        }
    }

    /**
     * Recreates the activity on configuration changes on non-tablet devices.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tablets keep the current instance; other devices recreate it so the layout is reloaded
        // for the new configuration.
        if (!AppUtils.isTablet(this)) {
            recreate()
        }
    }

    /**
     * Applies bar colors on resume for non-tablet devices.
     */
    override fun onResume() {
        super.onResume()
        if (!AppUtils.isTablet(this)) {
            applyBarColors()
        }
    }
}
