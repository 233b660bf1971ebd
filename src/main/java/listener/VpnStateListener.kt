package listener

import state.VpnState

/**
 * The receiver of VPN state changes that VpnConnector keeps; the connector and its worker report
 * each state through onStateChanged.
 */
interface VpnStateListener {
    fun onStateChanged(state: VpnState, message: String?)
}
