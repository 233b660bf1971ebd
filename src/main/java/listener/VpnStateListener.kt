package listener

/**
 * Marker for the receiver of VPN state changes that VpnConnector keeps; the connector reports the
 * states through the VpnStateReceiver that implements it.
 */
interface VpnStateListener
