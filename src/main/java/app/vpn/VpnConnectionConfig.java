/*
 * An immutable ConnectionConfig that stores a VpnConnector and an autoConnect flag, with no other
 * behaviour.
 */
package app.vpn;

import com.dorvanex.ymaxvpnlib.VpnConnector;

import app.connection.ConnectionConfig;

public final class VpnConnectionConfig implements ConnectionConfig {
    public final VpnConnector connector;
    public final boolean autoConnect;

    public VpnConnectionConfig(VpnConnector connector, boolean autoConnect) {
        this.connector = connector;
        this.autoConnect = autoConnect;
    }
}
