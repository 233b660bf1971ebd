package com.player.devplayer.vpn.activties

import android.content.Intent
import androidx.core.content.ContextCompat
import app.listeners.BaseBindingActivity
import app.helpers.ToastUtils
import com.dorvanex.ymaxvpnlib.VpnConnector
import com.fenbetix.R
import com.fenbetix.databinding.ActivityVpnBinding
import app.extensions.setOnSafeClickListener
import app.listeners.SettingsCheckedListener
import main.VpnStateReceiver
import state.VpnState

class VPNActivity : BaseBindingActivity<ActivityVpnBinding>(ActivityVpnBinding::inflate) {
    private var isConnected = false

    companion object {
        var connector: VpnConnector? = null

        /**
         * The connector lives in the companion, so it outlives this activity. Disconnecting nulls
         * it, so the next connect builds a fresh one. This method does not flip isConnected.
         */
        fun toggleConnection(activity: VPNActivity) {
            if (activity.isConnected) {
                connector?.disconnect()
                activity.binding.pulsator.stopRippleAnimation()
                connector = null
            } else {
                // Creates the connector when it is null, so the connect call below has one to use.
                activity.initializeVpnConnector()
                connector?.connect(activity)
                activity.binding.pulsator.startRippleAnimation()
            }
        }
    }

    override fun initViews() {
        binding.includeAppBar.backImage.setOnClickListener {
            finish()
        }

        binding.ivVPN.setOnSafeClickListener {
            toggleConnection(this)
        }
        binding.vpnView.setOnSafeClickListener {
            toggleConnection(this)
        }
    }

    override fun initObservers() {}

    // The connector is set up (or its current state read) once the views exist.
    override fun initListeners() {
        initializeVpnConnector()
    }

    fun initializeVpnConnector() {
        if (connector == null) {
            connector = VpnConnector()
        }

        connector?.apply {
            if (!this.isVpnInitialized()) {
                // Only a connector that is already initialized has a state to read; a new one is
                // initialized instead.
                this.initVpn("com.fenbetix")
            } else {
                // Get initial VPN state
                val currentState = connector?.vpnState
                // Both CONNECTED and ONDEMAND count as connected; any other state, including null,
                // counts as disconnected.
                isConnected = when (currentState) {
                    VpnState.CONNECTED, VpnState.ONDEMAND -> {
                        runOnUiThread { ToastUtils.ToastBuilder.make(2000, 1, this@VPNActivity, "Connected").show() }
                        true
                    }

                    else -> false
                }
                updateStatusIcon()
            }
        }

        // The receiver is built with this activity. onDestroy clears it so the longer-lived
        // connector stops calling into a destroyed screen.
        connector?.setListener(VpnStateReceiver(this))
        // Set the app header title text
        binding.includeAppBar.titleText.text = getString(R.string.vpn)


        binding.checkboxAutoConnect.run {
            setOnCheckedChangeListener(SettingsCheckedListener(1))
        }
    }

    /**
     * Called on the UI thread by VpnStateReceiver for each state the connector reports: the
     * connected flag and icon follow it, the ripple stops once the attempt is over, and the end
     * states are shown as a toast.
     */
    fun onVpnStateChanged(state: VpnState, message: String?) {
        isConnected = state == VpnState.CONNECTED || state == VpnState.ONDEMAND
        updateStatusIcon()
        val attemptOver = state == VpnState.DISCONNECTED || state == VpnState.UNKNOWN ||
            state == VpnState.UNINITIALIZED
        if (attemptOver) {
            binding.pulsator.stopRippleAnimation()
        }
        if ((isConnected || attemptOver) && !message.isNullOrEmpty()) {
            ToastUtils.ToastBuilder.make(2000, if (isConnected) 1 else 3, this, message).show()
        }
    }

    fun updateStatusIcon() {
        val iconRes =
            if (isConnected) R.drawable.ic_circle_green else R.drawable.ic_circle_red
        binding.ivVPN.background = ContextCompat.getDrawable(this, iconRes)
    }

    /** The answer to VpnConnector's consent request: once granted, the connect runs again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) connector?.connect(this) else binding.pulsator.stopRippleAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove the listener
        connector?.setListener(null)
    }
}
