/*
 * Decides where the app goes when the splash screen's work is done. It first clears the
 * recording_current_status preference. When no userLogin flag is stored, it opens EnterActivity
 * and finishes the splash activity. A logged-in user goes straight to navigateOnStart unless the
 * activity's authenticated flag is set; in that case a biometric prompt is shown and navigation
 * waits for its callback.
 */
package app.cursor;

import android.content.Intent;
import android.content.SharedPreferences;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import app.listeners.BiometricAuthCallback;
import app.parental.AppPreferences;
import com.player.devplayer.activities.EnterActivity;
import com.player.devplayer.activities.SplashActivity;
import com.fenbetix.R;
import java.util.concurrent.Executor;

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
                throw null;
            default:
                SplashActivity splashActivity = (SplashActivity) payload;
                // The status is reset to an empty string before any branch is taken; when the
                // editor is null, the reset is skipped without error.
                SharedPreferences.Editor editor = AppPreferences.editor;
                if (editor != null) {
                    editor.putString("recording_current_status", "");
                    editor.apply();
                }
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                // A null preferences object counts the same as userLogin being false, so the user
                // is sent to EnterActivity.
                if (sharedPreferences != null ? !sharedPreferences.getBoolean("userLogin", false) : true) {
                    splashActivity.startActivity(new Intent(splashActivity, (Class<?>) EnterActivity.class));
                    // finish() takes the splash screen off the back stack, so pressing Back in
                    // EnterActivity does not return to it.
                    splashActivity.finish();
                    return;
                } else {
                    if (!splashActivity.authenticated) {
                        splashActivity.navigateOnStart();
                        return;
                    }
                    if (splashActivity.authenticated) {
                        // The context's main executor runs the callbacks on the UI thread.
                        Executor executor = ContextCompat.getMainExecutor(splashActivity);
                        BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(splashActivity);
                        String title = splashActivity.getString(R.string.scan_your_fingerprint);
                        String subtitle = splashActivity.getString(R.string.fingerprint_unlock);
                        // PromptInfo.Builder.build() throws unless negative button text is set
                        // while device credentials are not allowed, so this string is required.
                        String negativeText = splashActivity.getString(R.string.cancel);
                        // The prompt is shown by BiometricPrompt's own fragment on this activity;
                        // success moves on through BiometricAuthCallback.
                        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                .setTitle(title)
                                .setSubtitle(subtitle)
                                .setNegativeButtonText(negativeText)
                                .setConfirmationRequired(true)
                                .build();
                        // authenticate shows the prompt and returns at once, so this run ends
                        // without navigating; any later result arrives on the main executor.
                        new BiometricPrompt(splashActivity, executor, biometricAuthCallback).authenticate(promptInfo);
                        return;
                    } else {
                        splashActivity.navigateOnStart();
                    }
                    return;
                }
        }
    }
}
