// Stand-in for the private VPN library's VpnService (the library is not served and no OpenConnect
// server can be had here). VpnConnector only creates it to hand the app's name and package to the
// connection worker; the stand-in opens no tunnel interface.
package com.dorvanex.ymaxvpnlib.oc_vpn;

import android.net.VpnService;

public class YmaxVpnService extends VpnService {
    /** Session name the tunnel would be shown under. */
    public String appName = "";
    /** The app whose traffic the tunnel would carry; empty for all apps. */
    public String appPackageName = "";
}
