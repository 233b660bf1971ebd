/*
 * Static pass-throughs that read and store an IBinder under a string key in a Bundle.
 */
package app.compat;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {
    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
