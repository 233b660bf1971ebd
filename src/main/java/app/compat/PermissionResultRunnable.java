/*
 * Reports the current grant state of a set of permissions without showing any request. It checks
 * each permission for this app's package through PackageManager and delivers the results to the
 * activity's RequestPermissionsResultCallback with the stored request code.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

public final class PermissionResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionResultRunnable(ComponentActivity activity, String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        String[] permissions = this.permissions;
        int[] results = new int[permissions.length];
        Context context = this.activity;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int length = permissions.length;
        // results[i] lines up with permissions[i] and holds 0 for granted or
        // PackageManager.PERMISSION_DENIED. An empty array gives an empty result, and the callback
        // still fires. An activity that does not implement the callback fails with
        // ClassCastException.
        for (int i = 0; i < length; i++) {
            results[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((ActivityCompat.RequestPermissionsResultCallback) context).onRequestPermissionsResult(requestCode, permissions, results);
    }
}
