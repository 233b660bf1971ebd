package app.connection;

/**
 * Marker for a connection's settings handed to a loader (app.vpn.VpnConnectionConfig: the VPN
 * connector and whether it connects once the server list is in). It declares no members.
 */
public interface ConnectionConfig {
}
