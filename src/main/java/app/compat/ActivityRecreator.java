package app.compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The reflective handles ActivityRecreateRunnable relaunches an activity with on API 26/27, where
 * a plain recreate() leaves the old instance without onStop. Each handle is looked up once; one
 * that cannot be found stays null, and the runnable then falls back to recreate().
 */
public final class ActivityRecreator {
    /** android.app.ActivityThread, or null. */
    public static final Class<?> activityClass;
    /** ActivityThread.requestRelaunchActivity (API 26/27 only), invoked with nine arguments. */
    public static final Method performStopMethod;
    /** ActivityThread.performStopActivity(IBinder, boolean, String), or null. */
    public static final Method activityRecordField;
    /** ActivityThread.performStopActivity(IBinder, boolean), the older form, or null. */
    public static final Method activityRecordFieldLegacy;
    /** Activity.mToken, or null. */
    public static final Field tokenField;
    /** Activity.mMainThread, or null. */
    public static final Field mainThreadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        activityClass = findClass("android.app.ActivityThread");
        mainThreadField = findField("mMainThread");
        tokenField = findField("mToken");
        activityRecordField = findMethod(activityClass, "performStopActivity", IBinder.class, boolean.class, String.class);
        activityRecordFieldLegacy = findMethod(activityClass, "performStopActivity", IBinder.class, boolean.class);
        int sdkInt = Build.VERSION.SDK_INT;
        performStopMethod = sdkInt == 26 || sdkInt == 27
                ? findMethod(activityClass, "requestRelaunchActivity", IBinder.class, List.class, List.class,
                        int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
                : null;
    }

    private ActivityRecreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being relaunched. activity holds the token of the old instance (set by
     * ActivityCallbackPoster); when that instance is paused after being destroyed without having
     * been started again, its stop is queued on the main thread, which the platform skips on 26/27.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object activity;
        private Activity target;
        private final int targetHashCode;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public LifecycleCallbacks(Activity target) {
            this.target = target;
            this.targetHashCode = target.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (target == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (destroyed && !stopQueued && !started && queueStop(activity, a)) {
                stopQueued = true;
                activity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (target == a) {
                target = null;
                destroyed = true;
            }
        }

        private boolean queueStop(Object token, Activity paused) {
            try {
                if (tokenField == null || mainThreadField == null) {
                    return false;
                }
                Object pausedToken = tokenField.get(paused);
                // Only the old instance (same token, same object) is stopped.
                if (token == null || pausedToken != token || paused.hashCode() != targetHashCode) {
                    return false;
                }
                final Object activityThread = mainThreadField.get(paused);
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (activityRecordField != null) {
                            activityRecordField.invoke(activityThread, token, false, "AppCompat recreation");
                        } else if (activityRecordFieldLegacy != null) {
                            activityRecordFieldLegacy.invoke(activityThread, token, false);
                        }
                    } catch (Throwable ignored) {
                        // A stop that cannot be delivered is skipped, as without this helper.
                    }
                });
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
    }
}
