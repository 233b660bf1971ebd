/*
 * Adapts framework fingerprint callbacks to the androidx.biometric host it is given. Errors,
 * failures and successes go to the host's a.c listener. Help text goes into a MutableLiveData on
 * the h0_2 object reached through that listener's reference. On success the framework crypto
 * object is converted in two steps, first into a FingerprintHelper.CryptoObjectHolder and then
 * into an e0_2, keeping whichever of cipher, signature or mac is set.
 */
package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.d0_2;
import androidx.biometric.e0_2;
import androidx.biometric.h0_2;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

// Forwards framework fingerprint callbacks to the biometric callback listener
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Typed as the base class but always an androidx.biometric.a_2, since the constructor only
     * accepts that type; every callback casts it back.
     */
    public final FingerprintHelper.AuthCallbackBase host;

    public FingerprintAuthCallback(androidx.biometric.a_2 host) {
        this.host = host;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        ((androidx.biometric.a_2) host).a.c.a(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // If the referent is gone, the help message is dropped.
        Reference viewModelRef = ((h0_2.a_2) ((androidx.biometric.a_2) host).a.c).a;
        if (viewModelRef.get() != null) {
            h0_2 viewModel = (h0_2) viewModelRef.get();
            // Create the help message holder on first use
            if (viewModel.x == null) {
                viewModel.x = new MutableLiveData<>();
            }
            h0_2.n(viewModel.x, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintHelper.CryptoObjectHolder cryptoObject =
                FingerprintHelper.FingerprintApi.wrapCryptoObject(
                        FingerprintHelper.FingerprintApi.getCryptoObject(result));
        androidx.biometric.a_2 callback = (androidx.biometric.a_2) host;
        e0_2 biometricCryptoObject;
        // Priority is cipher, then signature, then mac. A result with no crypto object, or one
        // holding none of the three, still delivers an authentication result, with a null e0_2.
        if (cryptoObject != null) {
            if (cryptoObject.cipher != null) {
                biometricCryptoObject = new e0_2(cryptoObject.cipher);
            } else if (cryptoObject.signature != null) {
                biometricCryptoObject = new e0_2(cryptoObject.signature);
            } else if (cryptoObject.mac != null) {
                biometricCryptoObject = new e0_2(cryptoObject.mac);
            } else {
                biometricCryptoObject = null;
            }
        } else {
            biometricCryptoObject = null;
        }
        d0_2 authenticationResult = new d0_2(biometricCryptoObject, 2);
        callback.a.c.c(authenticationResult);
    }

    @Override
    public void onAuthenticationFailed() {
        ((androidx.biometric.a_2) host).a.c.b();
    }
}
