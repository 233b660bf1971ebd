/*
 * Recreates an activity unless it is finishing. From SDK 28 it calls recreate() directly; below
 * that it reads the activity's token and main-thread object through reflected fields kept on
 * ActivityRecreator. During that attempt it registers a LifecycleCallbacks on the Application,
 * hands it the token through an ActivityCallbackPoster, and later removes it through an
 * UnregisterCallbacksRunnable; both runnables are posted to the main handler. Any early exit or
 * thrown error ends in a plain recreate().
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

public final class ActivityRecreateRunnable implements Runnable {
    public final Activity activity;

    public ActivityRecreateRunnable(Activity activity) {
        this.activity = activity;
    }

    // On API 26/27 the activity is relaunched through a reflected ActivityThread method;
    // if the reflective path is unavailable or fails, a plain recreate() is used.
    @Override
    public final void run() {
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Stays 1 on the direct and successful paths; every skipped or failed attempt resets
            // it to 0, which triggers the final recreate().
            int handled = 1;
            done: {
                if (sdkInt >= 28) {
                    Class<?> activityClass = ActivityRecreator.activityClass;
                    activity.recreate();
                } else {
                    Class<?> activityClass = ActivityRecreator.activityClass;
                    // 1 only on SDK 26 and 27; on those levels the attempt also requires
                    // performStopMethod to be non-null.
                    int oreoApi = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                    Method performStopMethod = ActivityRecreator.performStopMethod;
                    fallback: {
                        // Example: SDK 27 with performStopMethod null, or any level with both
                        // activity-record fields null, skips the attempt and reaches the plain
                        // recreate().
                        if ((oreoApi == 0 || performStopMethod != null)
                                && (ActivityRecreator.activityRecordField != null
                                        || ActivityRecreator.activityRecordFieldLegacy != null)) {
                            attempt: {
                                Object token;
                                Object activityThread;
                                Application application;
                                ActivityRecreator.LifecycleCallbacks callbacks;
                                Throwable failure;
                                try {
                                    token = ActivityRecreator.tokenField.get(activity);
                                    // A null token or main-thread object breaks out of the
                                    // fallback block, so the activity is simply recreated.
                                    if (token == null) {
                                        break fallback;
                                    }
                                    activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    // Registered before any relaunch call; a throw anywhere in
                                    // this try is caught and also ends in the plain recreate().
                                    callbacks = new ActivityRecreator.LifecycleCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable error) {
                                    failure = error;
                                    break attempt;
                                }
                                Handler handler = ActivityRecreator.mainHandler;
                                try {
                                    handler.post(new ActivityCallbackPoster(callbacks, token));
                                    int reflective = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                    try {
                                        if (reflective != 0) {
                                            // Nine arguments, with the token first and null, 0 or
                                            // Boolean.FALSE in the other slots; if the count or
                                            // types do not fit the reflected method, invoke
                                            // throws, and the throw is caught below.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean falseValue = Boolean.FALSE;
                                            args[4] = falseValue;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = falseValue;
                                            args[8] = falseValue;
                                            performStopMethod.invoke(activityThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Queued in finally, so unregistration is scheduled even
                                        // when invoke or recreate throws.
                                        handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                    }
                                    break done;
                                } catch (Throwable error) {
                                    failure = error;
                                }
                            }
                        }
                    }
                    handled = 0;
                }
            }
            if (handled == 0) {
                activity.recreate();
            }
        }
    }
}
