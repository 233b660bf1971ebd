package app.fingerprint;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsAccess {
    /**
     * Gets the system's AppOps service.
     * @param context a context
     * @return The AppOps service.
     */
    public static Object getAppOpsService(Context context) {
        // Returned as Object for callers to cast. getSystemService gives null when the service is
        // unavailable.
        return context.getSystemService(AppOpsManager.class);
    }
}
