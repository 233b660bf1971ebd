package app.cursor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import androidx.biometric.h0_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.BiometricAuthCallback;
import app.parental.AppPreferences;
import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.SplashActivity;
import com.fenbetix.R;
import hd.Intrinsics;
import java.util.concurrent.Executor;
import app.cursor.y_2;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SplashRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Intrinsics.f((y_2) payload, "this$0");
                throw null;
            default:
                SplashActivity splashActivity = (SplashActivity) payload;
                int requestCode = SplashActivity.requestCode;
                Intrinsics.f(splashActivity, "this$0");
                // The recording status is cleared on every run, before routing, whether or not the
                // user is logged in.
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putString("recording_current_status", "");
                    editor.apply();
                }
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // Missing preferences count as logged out. The user is sent to EnterActivity, and
                // the splash finishes so Back does not return to it.
                if (sharedPreferences != null ? !sharedPreferences.getBoolean("userLogin", false) : true) {
                    splashActivity.startActivity(new Intent(splashActivity, (Class<?>) EnterActivity.class));
                    splashActivity.finish();
                    return;
                } else {
                    // Without the authenticated flag the app proceeds straight away; only the
                    // flagged path shows a fingerprint prompt.
                    if (!splashActivity.authenticated) {
                        splashActivity.proceed();
                        return;
                    }
                    if (splashActivity.authenticated) {
                        Object lock = z.a_2.a;
                        int sdkInt = Build.VERSION.SDK_INT;
                        Executor executor;
                        // From API 28 the context supplies a main executor. Older versions wrap a
                        // Handler on the main looper, so the callbacks run on the UI thread either
                        // way.
                        if (sdkInt >= 28) {
                            executor = z.a_2.f_2.a(splashActivity);
                        } else {
                            Handler handler = new Handler(splashActivity.getMainLooper());
                            executor = new h0.f_2(handler);
                        }
                        Intrinsics.e(executor, "getMainExecutor(this)");
                        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(splashActivity);
                        FragmentManager fragmentManager = splashActivity.b0();
                        // The executor and the callback are stored on the h0_2 view model scoped
                        // to this activity.
                        h0_2 viewModel = new ViewModelProvider(splashActivity).get(h0_2.class);
                        viewModel.h = executor;
                        viewModel.i = biometricAuthCallback;
                        String title = splashActivity.getString(R.string.scan_your_fingerprint);
                        String subtitle = splashActivity.getString(R.string.fingerprint_unlock);
                        String negativeText = splashActivity.getString(R.string.cancel);
                        // An empty title, an authenticator value of 0 that fails the e_2.b check,
                        // or empty negative text each throw IllegalArgumentException before any UI
                        // is touched.
                        if (TextUtils.isEmpty(title)) {
                            throw new IllegalArgumentException("Title must be set and non-empty.");
                        }
                        if (!androidx.biometric.e_2.b(0)) {
                            throw new IllegalArgumentException(android.support.v4.media.a_2.a("Authenticator combination is unsupported on API ",
                                    sdkInt, ": ").append(String.valueOf(0)).toString());
                        }
                        if (TextUtils.isEmpty(negativeText)) {
                            throw new IllegalArgumentException("Negative text must be set and non-empty.");
                        }
                        TextUtils.isEmpty(negativeText);
                        androidx.biometric.f0 promptInfo = new androidx.biometric.f0(title, subtitle, negativeText, true);
                        // A null fragment manager aborts with only a log entry.
                        if (fragmentManager == null) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                            return;
                        }
                        // Once state is saved a fragment transaction cannot be committed, so the
                        // prompt is skipped and only logged.
                        if (fragmentManager.N()) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                            return;
                        }
                        // A fragment already added under this tag is reused. Otherwise a new one
                        // is added, so repeated runs do not stack prompt fragments.
                        androidx.biometric.g_2 biometricFragment = (androidx.biometric.g_2) fragmentManager.C("androidx.biometric.BiometricFragment");
                        if (biometricFragment == null) {
                            biometricFragment = new androidx.biometric.g_2();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                            transaction.c(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                            transaction.g();
                            fragmentManager.x(true);
                            fragmentManager.D();
                        }
                        androidx.fragment.app.s_2 hostActivity = biometricFragment.l();
                        // A fragment not attached to an activity cannot show the prompt; the run
                        // ends with a log entry.
                        if (hostActivity == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                            return;
                        }
                        h0_2 fragmentViewModel = biometricFragment.c0;
                        // The prompt info is replaced and k is cleared, so values from an earlier
                        // prompt are not reused.
                        fragmentViewModel.j = promptInfo;
                        fragmentViewModel.k = null;
                        // o gets the confirm-credential text only when n0 holds; otherwise it is
                        // reset to null.
                        if (biometricFragment.n0()) {
                            biometricFragment.c0.o = biometricFragment.x(R.string.confirm_device_credential_password);
                        } else {
                            biometricFragment.c0.o = null;
                        }
                        // There are three outcomes. When n0 holds and the a0_2 check returns
                        // nonzero, r is set and p0 runs. Otherwise, when t is set, the start waits
                        // 600 ms. In every other case u0 runs at once.
                        if (biometricFragment.n0() && new androidx.biometric.a0_2(new androidx.biometric.a0_2.c_2(hostActivity)).a() != 0) {
                            biometricFragment.c0.r = true;
                            biometricFragment.p0();
                            return;
                        } else if (biometricFragment.c0.t) {
                            biometricFragment.b0.postDelayed(new androidx.biometric.g_2.g_3(biometricFragment), 600L);
                            return;
                        } else {
                            biometricFragment.u0();
                            return;
                        }
                    } else {
                        splashActivity.proceed();
                    }
                    return;
                }
        }
    }
}
