/*
 * Client builder for the Google Play services API framework. buildClient casts the untyped options
 * to ClientOptions and hands them, with the context, looper, account request and connection
 * listeners, to a new GmsServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context c, Looper looper, AccountScopeRequest accountScopeRequest, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
        // Throws ClassCastException if the options are not ClientOptions.
        ClientOptions sessionOptions = (ClientOptions) options;
        return new GmsServiceClient(c, looper, accountScopeRequest, sessionOptions, connectionCallbacks, connectionFailedListener);
    }
}
