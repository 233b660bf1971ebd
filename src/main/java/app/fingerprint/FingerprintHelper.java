/*
 * Thin static wrappers over the framework FingerprintManager, plus a holder type that carries a
 * crypto object across the boundary. FingerprintApi.getFingerprintManager decides whether the
 * manager may be used at all. The other FingerprintApi methods take it as a plain Object and cast
 * it, so passing anything else fails with a ClassCastException. wrapCryptoObject and
 * unwrapCryptoObject convert between the framework CryptoObject and CryptoObjectHolder.
 * FingerprintAuthCallback uses the wrap direction, together with getCryptoObject, when
 * authentication succeeds.
 */
package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Helpers around FingerprintManager.
 */
@Deprecated
public final class FingerprintHelper {
    public final Context context;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * Base class for callbacks to handle the result of authentication operations.
     */
    public abstract static class AuthCallbackBase {
    }

    /**
     * Holds the Signature, Cipher or Mac of a crypto object.
     */
    public static final class CryptoObjectHolder {
        /**
         * Each constructor sets one of the three fields and leaves the other two null. A null
         * argument therefore leaves the holder empty, which both conversions treat as no crypto
         * object.
         */
        public final Signature signature;
        public final Cipher cipher;
        public final Mac mac;

        public CryptoObjectHolder(Signature signature) {
            this.signature = signature;
            cipher = null;
            mac = null;
        }

        public CryptoObjectHolder(Cipher cipher) {
            this.cipher = cipher;
            signature = null;
            mac = null;
        }

        public CryptoObjectHolder(Mac mac) {
            this.mac = mac;
            cipher = null;
            signature = null;
        }
    }

    /**
     * Static calls into FingerprintManager.
     */
    public static final class FingerprintApi {
        public static FingerprintManager getFingerprintManager(Context context) {
            // On API 23 the manager is returned without checking for the fingerprint feature. On
            // later versions it is returned only when the device declares FEATURE_FINGERPRINT.
            // Below API 23 the result is null, so callers must null-check it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                return context.getSystemService(FingerprintManager.class);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                    context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                return context.getSystemService(FingerprintManager.class);
            }

            return null;
        }

        /**
         * The Object parameters must be a FingerprintManager, a FingerprintManager.CryptoObject or
         * null, and a FingerprintManager.AuthenticationCallback such as FingerprintAuthCallback.
         */
        public static void authenticate(Object fingerprintManager, Object cryptoObject2, CancellationSignal signal, int flags,
                                  Object authCallback2, Handler handler) {
            ((FingerprintManager) fingerprintManager).authenticate(
                    (FingerprintManager.CryptoObject) cryptoObject2, signal, flags,
                    (FingerprintManager.AuthenticationCallback) authCallback2, handler);
        }

        /**
         * Checks cipher before signature before mac. A null holder, or one with all three fields
         * null, returns null, which authenticate passes on as no crypto object.
         */
        public static FingerprintManager.CryptoObject unwrapCryptoObject(CryptoObjectHolder cryptoObject) {
            if (cryptoObject == null) {
                return null;
            } else if (cryptoObject.cipher != null) {
                return new FingerprintManager.CryptoObject(cryptoObject.cipher);
            } else if (cryptoObject.signature != null) {
                return new FingerprintManager.CryptoObject(cryptoObject.signature);
            } else if (cryptoObject.mac != null) {
                return new FingerprintManager.CryptoObject(cryptoObject.mac);
            }

            return null;
        }

        public static CryptoObjectHolder wrapCryptoObject(Object cryptoObjectObject) {
            FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) cryptoObjectObject;
            if (cryptoObject == null) {
                return null;
            } else if (cryptoObject.getCipher() != null) {
                return new CryptoObjectHolder(cryptoObject.getCipher());
            } else if (cryptoObject.getSignature() != null) {
                return new CryptoObjectHolder(cryptoObject.getSignature());
            } else if (cryptoObject.getMac() != null) {
                return new CryptoObjectHolder(cryptoObject.getMac());
            }

            return null;
        }

        public static FingerprintManager.CryptoObject getCryptoObject(Object result) {
            return ((FingerprintManager.AuthenticationResult) result).getCryptoObject();
        }

        public static boolean hasEnrolledFingerprints(Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
        }

        public static boolean isHardwareDetected(Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).isHardwareDetected();
        }
    }
}
