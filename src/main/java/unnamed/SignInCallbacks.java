/*
 * Binder callback for sign-in that also serves as a compat callback and listener. The constructor
 * registers it under the sign-in callbacks descriptor, copies the request's scopes and uses the
 * shared default builder. Suspension and failure events go through resultHandler, and onConnected
 * hands this object to connectionManager. Both public fields must be set before those callbacks
 * run, since they are used without null checks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public final class SignInCallbacks extends SignInCallbackBinder implements DeprecatedCompat.CompatCallback, DeprecatedCompat.CompatListener {
    public final Context context;
    public final Handler handler;
    public final AccountScopeRequest clientSettings;
    public final Set scopes;
    public final com.google.android.gms.common.api.Api.AbstractClientBuilder clock;
    public PendingRequest connectionManager;
    public SubscriptionHandler resultHandler;
    /** Play services' own sign-in client builder. */
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder defaultClock = com.google.android.gms.signin.zad.zac;

    public SignInCallbacks(Context context, Handler callbackHandler, AccountScopeRequest accountScopeRequest) {
        // Attaching the interface lets a same-process queryLocalInterface call return this object
        // directly instead of a proxy.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = callbackHandler;
        this.clientSettings = accountScopeRequest;
        this.scopes = accountScopeRequest.scopes;
        this.clock = defaultClock;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        SubscriptionHandler subscriptionHandler = this.resultHandler;
        // The session key finds this client's connection in the host's map; when there is no
        // entry, nothing is notified.
        Object mapKey = subscriptionHandler.host.clients.get(subscriptionHandler.sessionKey);
        if (mapKey == null) {
            return;
        }
        ClientConnection connection = (ClientConnection) mapKey;
        // A connection still waiting for sign-in gets a ConnectionResult with code 17 as a
        // failure, instead of hearing about the suspension.
        if (connection.awaitingSignIn) {
            connection.onConnectionFailed(new com.google.android.gms.common.ConnectionResult(17, null, null));
        } else {
            connection.onConnectionSuspended(i);
        }
    }

    @Override
    public final void onConnected(android.os.Bundle bundle) {
        PendingRequest pendingRequest = this.connectionManager;
        // Once connected, this object becomes the pending request's callback.
        pendingRequest.setCallback(this);
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult status) {
        this.resultHandler.dispatchResult(status);
    }
}
