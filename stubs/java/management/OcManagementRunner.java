// Stand-in for the private VPN library's connection thread (the library is not served and no
// OpenConnect server can be had here). It checks that the chosen server answers on its port, then
// reports CONNECTED and holds the session until VpnConnector.disconnect() cancels it. No tunnel is
// set up and no traffic is routed; the CONNECTED message says so.
package management;

import java.net.InetSocketAddress;
import java.net.Socket;

import state.VpnState;

public class OcManagementRunner extends Thread {
    private static final int CONNECT_TIMEOUT_MS = 10_000;

    private final OcManagementThread owner;

    public OcManagementRunner(OcManagementThread owner) {
        super("OcManagementRunner");
        this.owner = owner;
    }

    @Override
    public void run() {
        VpnProfile profile = owner.profile;
        owner.notifyState(VpnState.CONNECTING, "Connecting to " + profile);
        if (!reachable(profile)) {
            owner.notifyState(VpnState.DISCONNECTED, "Vpn server " + profile + " is unreachable");
            finish();
            return;
        }
        synchronized (owner.lock) {
            if (owner.stopped) {
                return;
            }
            owner.openConnect = new OcManagementThread.Session();
            owner.tunnel = new OcManagementThread.Tunnel();
        }
        owner.notifyState(VpnState.CONNECTED,
                "Connected to " + profile + " (stand-in library: traffic is not tunnelled)");
        synchronized (owner.lock) {
            OcManagementThread.Session session = owner.openConnect;
            while (!owner.stopped && session != null && !session.cancelled) {
                try {
                    owner.lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            owner.openConnect = null;
        }
    }

    private void finish() {
        synchronized (owner.lock) {
            owner.thread = null;
            owner.stopped = true;
        }
    }

    private static boolean reachable(VpnProfile profile) {
        if (profile.host == null || profile.host.isEmpty()) {
            return false;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(profile.host, profile.port), CONNECT_TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
