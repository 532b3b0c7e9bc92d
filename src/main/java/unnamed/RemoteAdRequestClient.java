/*
 * Connects to a remote ad request service and, once connected, hands it the pending request
 * together with a listener that reports back into a shared future. Any connection or call failure
 * fails that future instead. The connected flag is checked and set under the lock, so onConnected
 * starts at most one request even if it is delivered more than once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class RemoteAdRequestClient extends ConnectionCallbacks2 {
    public final Context context;
    public final Executor executor;

    public RemoteAdRequestClient(final Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        Looper looper = App.instance.looperProvider.getLooper();
        // The client receives this object twice, as both the connection callback and the failure
        // callback, and runs on a looper from the app-wide provider.
        this.client = new AdRequestServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        synchronized (lock) {
            if (this.connected) {
                return;
            } else {
                this.connected = true;
            }

            try {
                final RemoteCallbackService service = (RemoteCallbackService) this.client.getService();
                LaunchInfo requestPacket = this.request;
                BooleanFlagDefinition listenerFlag = FlagKeys.useFutureResultListener;

                // The flag picks the listener: when it is on, results go directly into the future;
                // otherwise a stub wrapping this client receives them.
                if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.getValue(listenerFlag)).booleanValue()) {
                    FutureResultListener remoteAdListener;
                    remoteAdListener = new FutureResultListener(future, this.request);
                    service.startRequest(requestPacket, remoteAdListener);
                } else {
                    service.startRequest(requestPacket, new ServiceStub(this));
                }

            } catch (final IllegalArgumentException | RemoteException e) {
                this.future.fail(new IntBackedHolder2(1));
            } catch (final Throwable th) {
                // Unexpected throwables are reported before the future fails in the same way;
                // argument and remote errors fail it without a report.
                App.instance.exceptionReporter.report("RemoteAdRequestClientTask.onConnected", th);
                this.future.fail(new IntBackedHolder2(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(final com.google.android.gms.common.ConnectionResult connectionError) {
        AdsLogBase.log("Cannot connect to remote service, fallback to local instance.");
        IntBackedHolder2 iterationSignals = new IntBackedHolder2(1);
        // Failing the future is the only reaction here; the log message tells of a fallback to a
        // local instance.
        this.future.fail(iterationSignals);
    }
}
