/*
 * Answers the biometric prompt on the splash screen: success calls navigateOnStart, a failed
 * attempt does nothing, and every error is logged with its code and message.
 */
package app.listeners

import androidx.biometric.BiometricPrompt
import app.logging.ErrorLogger
import com.player.devplayer.activities.SplashActivity

class BiometricAuthCallback(
    private val activity: SplashActivity
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(i: Int, errString: CharSequence) {
        ErrorLogger.log(this, "Authentication Error $i $errString")
        // Only error code 13 finishes the activity; any other error is just logged.
        if (i == 13) activity.finish()
    }

    override fun onAuthenticationFailed() {
        // Authentication failed, no action needed
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        activity.navigateOnStart()
    }
}
