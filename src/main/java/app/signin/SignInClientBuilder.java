/*
 * Builder for the sign-in API client that never builds one: buildClient accepts the context,
 * looper, settings, zac options and connection callbacks but throws on every call.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.zac;

public final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, zac> {
    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, zac apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // throw null raises a NullPointerException.
        throw null;
    }
}
