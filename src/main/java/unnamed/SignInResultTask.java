package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * Takes a finished sign-in's reply on the sign-in coordinator's handler thread: a failure (of the
 * sign-in or of resolving the account) goes to the coordinator's result handler, a success hands
 * it the account accessor and the scopes; either way the sign-in client is then disconnected.
 */
public final class SignInResultTask implements Runnable {
    public final SignInCallbacks owner;
    public final com.google.android.gms.signin.internal.zak reply;

    public SignInResultTask(SignInCallbacks owner, com.google.android.gms.signin.internal.zak reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void run() {
        SubscriptionHandler handler = this.owner.resultHandler;
        ConnectionResult result = this.reply.zaa();
        if (result.isSuccess()) {
            com.google.android.gms.common.internal.zav response = this.reply.zab();
            ConnectionResult accountResult = response.zaa();
            if (!accountResult.isSuccess()) {
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountResult, new Exception());
                handler.dispatchResult(accountResult);
                this.owner.connectionManager.cancel();
                return;
            }
            IAccountAccessor accessor = response.zab();
            if (accessor == null) {
                handler.dispatchResult(new ConnectionResult(4));
            } else {
                handler.currentSession = new AccountAccessorProxy(accessor.asBinder(), "com.google.android.gms.common.internal.IAccountAccessor");
                handler.pending = this.owner.scopes;
            }
        } else {
            handler.dispatchResult(result);
        }
        this.owner.connectionManager.cancel();
    }
}
