// Stand-in for the private VPN library's OpenConnect management worker (the library is not served
// and no OpenConnect server can be had here). It holds what VpnConnector reads and writes -- the
// lock, the stopped flag, the running thread, the session and the tunnel -- and reports states to
// the app's receiver. OcManagementRunner does the (tunnel-less) connect.
package management;

import com.dorvanex.ymaxvpnlib.oc_vpn.YmaxVpnService;

import java.io.Closeable;

import listener.VpnStateListener;
import state.VpnState;

public class OcManagementThread {
    public final YmaxVpnService service;
    public final VpnProfile profile;
    public volatile VpnStateListener listener;

    /** Guards openConnect and stopped; the runner waits on it while connected. */
    public final Object lock = new Object();
    public volatile boolean stopped = true;
    public volatile Thread thread;
    /** The open session, or null before the server answered. */
    public volatile Session openConnect;
    /** The tunnel of the open session, or null. */
    public volatile Tunnel tunnel;

    public OcManagementThread(YmaxVpnService service, VpnProfile profile, VpnStateListener listener) {
        this.service = service;
        this.profile = profile;
        this.listener = listener;
    }

    /** Hands the state to the current listener, if any (the screen clears it when it closes). */
    public void notifyState(VpnState state, String message) {
        VpnStateListener current = listener;
        if (current != null) {
            current.onStateChanged(state, message);
        }
    }

    /** The session with the server; cancel() ends it and wakes the runner. */
    public static class Session {
        public volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }

    /** The tunnel of a session. The stand-in carries no traffic, so closing only marks it closed. */
    public static class Tunnel implements Closeable {
        public volatile boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }
}
