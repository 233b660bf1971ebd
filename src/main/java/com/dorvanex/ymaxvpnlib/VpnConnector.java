/*
 * Manages one VPN session. initVpn loads the openconnect and stoken native libraries and starts a
 * server-list download, whose result reaches onServersLoaded through the static onServersFetched.
 * connect either runs that initialization with a request to connect afterwards, or picks a random
 * profile from the loaded list and runs it on an OcManagementThread worker started through
 * OcManagementRunner. disconnect cancels the worker's session under the worker's lock and closes
 * its tunnel. State changes are reported through updateState, which records vpnState and tells the
 * listener, or through the worker's notifyState.
 */
package com.dorvanex.ymaxvpnlib;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import com.dorvanex.ymaxvpnlib.oc_vpn.YmaxVpnService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.vpn.VpnConnectionConfig;
import app.parental.AppPreferences;

import loader.ServerListLoader;

import listener.VpnStateListener;

import management.OcManagementRunner;
import management.OcManagementThread;
import management.VpnProfile;

import state.VpnState;

/**
 * VPN controlling class
 *
 * <p>Loads the native libraries, fetches the server list and connects to a randomly chosen
 * server through 'OcManagementThread'.
 */
public class VpnConnector {
  private static final int VPN_REQUEST_CODE = 0;
  private String appPackageName;
  public boolean isVpnInitialized = false;

  private Activity activity;

  public VpnState vpnState;
  private VpnStateListener listener;
  private OcManagementThread ocManagementThread;

  private List<VpnProfile> vpnProfiles;

  public static void onServersFetched(VpnConnector self, boolean connectOnInit, ArrayList result) {
    self.onServersLoaded(connectOnInit, result);
  }

  private final String APP_NAME = "Demo VPN";

  /**
   * Any Exception or Error thrown while creating or starting the loader is reported as
   * UNINITIALIZED instead of propagating.
   */
  private void fetchServers(boolean connectOnInit) {
    VpnState currentState = VpnState.UNINITIALIZED;

    Log.e("fetch", "connectOnInit");
    try {
      VpnConnectionConfig vpnConnectionConfig = new VpnConnectionConfig(this, connectOnInit);
      String url =
          AppPreferences.getString("vpn_servers_url", "https://vpn-servers.example/vpn_dns.json");
      ServerListLoader serverListLoader = new ServerListLoader(vpnConnectionConfig);
      serverListLoader.execute(url);
    } catch (Exception | Error e) {
      updateState(currentState, "Vpn library initialization failed");
    }
  }

  private void onServersLoaded(boolean connectOnInit, List result) {
    vpnProfiles = result;
    // An empty list leaves isVpnInitialized false, so the next connect fetches again; INITIALIZED
    // is reported either way. If a later refetch returns an empty list after an earlier success,
    // isVpnInitialized stays true, and connect then takes its servers-unavailable branch.
    if (!vpnProfiles.isEmpty()) {
      isVpnInitialized = true;
      if (connectOnInit) {
        // Uses the activity stored by the last connect call.
        connect(activity);
      }
    }

    updateState(VpnState.INITIALIZED, "Vpn library initialized");
  }

  private void loadLibrary() {
    updateState(VpnState.INITIALIZING, "Vpn library initializing");

    try {

      System.loadLibrary("openconnect");
      System.loadLibrary("stoken");
    } catch (UnsatisfiedLinkError aError) {
      Log.e("load library error", aError.getMessage());
    }
  }

  private void updateState(VpnState state, String message) {
    vpnState = state;
    if (listener != null) {
      listener.onStateChanged(vpnState, message);
    }
  }

  public void connect(Activity activity) {
    Log.e("connect", "" + isVpnInitialized);
    this.activity = activity;

    if (!isVpnInitialized) {
      loadLibrary();
      fetchServers(true);
    } else if (vpnProfiles.isEmpty()) {
      updateState(VpnState.DISCONNECTED, "Vpn servers unavailable");
    } else {
      updateState(VpnState.CONNECTING, "Finding Vpn server");
      // A non-null intent means VPN consent has not been granted yet. The result returns to the
      // activity under VPN_REQUEST_CODE, which connects again once consent is given.
      Intent prepare = VpnService.prepare(activity);
      if (prepare != null) {
        activity.startActivityForResult(prepare, VPN_REQUEST_CODE);
        return;
      }

      YmaxVpnService mService = new YmaxVpnService();
      mService.appName = APP_NAME;
      if(appPackageName != null) mService.appPackageName = appPackageName;

      // A uniform pick in [0, size): with 3 profiles the index is 0, 1 or 2. The list is non-empty
      // here because the previous branch handled the empty case.
      int indexOfRandomisedProfile = new Random().nextInt(vpnProfiles.size());
      VpnProfile vpnProfile = vpnProfiles.get(indexOfRandomisedProfile);

      // A worker from an earlier connect is cancelled before the new one is built.
      if (ocManagementThread != null && ocManagementThread.thread != null) {
        disconnect();
        // A worker still connecting has no session to cancel; stopped makes it give up.
        ocManagementThread.stopped = true;
      }
      ocManagementThread = new OcManagementThread(mService, vpnProfile, this.listener);
      ocManagementThread.stopped = false;
      // Start the worker only if none is running yet
      if (ocManagementThread.thread == null) {
        (ocManagementThread.thread = new OcManagementRunner(ocManagementThread)).start();
      }
    }
  }

  public void disconnect() {
    if (ocManagementThread != null) {
      if (ocManagementThread.openConnect != null) {

        ocManagementThread.notifyState(VpnState.DISCONNECTING, "Vpn disconnecting request sent");
        try {
          synchronized (ocManagementThread.lock) {
            // Returning here still runs the finally block. A stopped worker, or one whose session
            // has vanished, is therefore still reported DISCONNECTED and marked stopped.
            if (!ocManagementThread.stopped && ocManagementThread.openConnect != null) {
              ocManagementThread.openConnect.cancel();
              ocManagementThread.lock.notify();
            } else {
              return;
            }
          }

          ocManagementThread.tunnel.close();
        } catch (Exception e) {
          ocManagementThread.notifyState(VpnState.UNKNOWN, "Something went wrong");
        } finally {
          // Runs after success, failure or the early return. Clearing the worker's thread keeps a
          // later connect from trying to disconnect it again.
          ocManagementThread.notifyState(VpnState.DISCONNECTED, "Successfully disconnected");
          ocManagementThread.thread = null;
          ocManagementThread.stopped = true;
        }
      } else ocManagementThread.notifyState(VpnState.DISCONNECTED, "Already disconnected");
    }
  }

  public VpnState getVpnState() {
    return vpnState;
  }

  public void initVpn() {
    loadLibrary();
    fetchServers(false);
  }

  public boolean isVpnInitialized() {
    return isVpnInitialized;
  }

  /**
   * Unlike setListener, this does not update a running worker, which keeps reporting to the
   * listener it was created with.
   */
  public void onProgress(VpnStateListener listener) {
    this.listener = listener;
  }

  public void setListener(VpnStateListener listener) {
    this.listener = listener;
    if (ocManagementThread != null) ocManagementThread.listener = listener;
  }

  public void initVpn(String appPackageName) {
    this.appPackageName = appPackageName;
    loadLibrary();
    fetchServers(false);
  }
}
