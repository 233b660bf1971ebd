/*
 * Static helpers that pass finish-affinity, start-for-result, permission and shared-element calls
 * straight to the platform Activity and listener methods. They are grouped into nested classes
 * named by API level. The file also defines the callback interfaces that other classes in this
 * package cast to. PermissionResultRunnable builds a grant array and delivers it through
 * RequestPermissionsResultCallback.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class ActivityCompat extends ContextCompat {
    /**
     * Holds 0, the value PackageManager.checkPermission returns for a granted permission, so grant
     * results can be compared against it.
     */
    public static final int permissionGranted;

    static {
        permissionGranted = 0;
    }

    public static final class ActivityCompatApi21Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        /**
         * Exceptions from the platform call, including the declared SendIntentException, pass
         * straight to the caller.
         */
        public static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class ActivityCompatApi23Impl {
        /**
         * The argument must implement SharedElementCallback.OnSharedElementsReadyListener; any
         * other object fails with ClassCastException.
         */
        public static void notifySharedElementsReady(Object callback) {
            ((SharedElementCallback.OnSharedElementsReadyListener) callback).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public interface RequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface SharedElementsReadyCallback {
        void onSharedElementsReady();
    }
}
