package main;

import com.player.devplayer.vpn.activties.VPNActivity;

import listener.VpnStateListener;
import state.VpnState;

/**
 * The VPN screen's receiver of connection states: VpnConnector and its worker report each state
 * here from any thread, and the screen gets it on its UI thread.
 */
public final class VpnStateReceiver implements VpnStateListener {
    private final VPNActivity activity;

    public VpnStateReceiver(VPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(VpnState state, String message) {
        activity.runOnUiThread(() -> activity.onVpnStateChanged(state, message));
    }
}
