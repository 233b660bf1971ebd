// Stand-in for the private VPN library's state enum (the library is not served and no OpenConnect
// server can be had here): the states VpnConnector and its worker report to the app's receiver.
package state;

public enum VpnState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    CONNECTING,
    CONNECTED,
    /** Connected on demand (counted as connected by the VPN screen). */
    ONDEMAND,
    DISCONNECTING,
    DISCONNECTED,
    UNKNOWN
}
