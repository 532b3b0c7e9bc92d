/*
 * Passes a Google Play services client's connection events to a ResultCallback. A successful
 * connection delivers the client's service interface as a success. A suspension or a dead service
 * binder is reported as a failure.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    public final ResultCallback callback;
    public final ServiceWrapper service;

    public ServiceConnectionCallbacks(ServiceWrapper service, ResultCallback callback) {
        this.callback = callback;
        this.service = service;
    }

    @Override public final void onConnectionSuspended(int i) {
        RuntimeException e = new RuntimeException(Fallback.concatIntString(i, "onConnectionSuspended: "));
        callback.onFailure(e);
    }

    @Override public final void onConnected(Bundle bundle) {
        try {
            ServiceWrapper billing = service;
            // getService can throw DeadObjectException when the remote side has gone, and that is
            // sent to onFailure. Other exceptions, a failed cast included, propagate.
            ServiceResult result = (ServiceResult) billing.client.getService();
            callback.onSuccess(result);
        } catch (DeadObjectException e) {
            callback.onFailure(e);
        }
    }
}
