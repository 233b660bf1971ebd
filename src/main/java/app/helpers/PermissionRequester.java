/*
 * Asks the system for the given permissions with request code 200.
 */
package app.helpers;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] strArr) {
        activity.requestPermissions(strArr, 200);
    }
}
