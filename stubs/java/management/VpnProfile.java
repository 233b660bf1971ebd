// Stand-in for the private VPN library's connection profile (the library is not served and no
// OpenConnect server can be had here): one server of the list loader.ServerListLoader fetches.
package management;

import com.player.devplayer.vpn.models.VpnModel;

public class VpnProfile {
    public final int serverId;
    public final String name;
    public final String countryCode;
    /** Host name or address of the OpenConnect server. */
    public final String host;
    /** Server port; 443, the OpenConnect (HTTPS) port, when the list gives none. */
    public final int port;
    public final String configName;
    public final String username;
    public final String flagUrl;

    public VpnProfile(VpnModel server) {
        this.serverId = server.getServerId();
        this.name = orEmpty(server.getServerName());
        this.countryCode = orEmpty(server.getCountryCode());
        this.host = orEmpty(server.getIpAddress());
        this.port = server.getPort() > 0 ? server.getPort() : 443;
        this.configName = orEmpty(server.getConfigName());
        this.username = orEmpty(server.getUsername());
        this.flagUrl = orEmpty(server.getFlagUrl());
    }

    // Gson may leave a field null when the list gives null for it.
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public String toString() {
        return name.isEmpty() ? host : name;
    }
}
