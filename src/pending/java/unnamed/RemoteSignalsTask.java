/*
 * Asks a remote service once for signals tied to a launch request and delivers them through a
 * shared future. requestSignals stores the request, starts connecting the client and returns the
 * future; onConnected, called when the client reports a connection, sends the query. Both run
 * under the inherited lock, and the requested and connected flags make each step happen only once
 * per task.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class RemoteSignalsTask extends ConnectionCallbacks2 {

    public final Context context;
    public final Executor executor;

    public RemoteSignalsTask(Context context, Executor2 executor) {
        this.context = context;
        this.executor = executor;
        // The client uses the looper from the app's looper manager and receives this task for both
        // of its listener arguments.
        Looper looper = App.instance.looperManager.getLooper();
        this.client = new AdRequestServiceClient(context, looper, this, this);
    }

    public final SettableResult requestSignals(LaunchInfo launchInfo) {
        SettableResult result;
        synchronized (this.lock) {
            // Only the first call records the request and connects; later calls return the same
            // future without reconnecting.
            if (!this.requested) {
                this.requested = true;
                this.request = launchInfo;
                this.client.checkAvailabilityAndConnect();
                SettableResult future = this.future;
                ListenerCallback callback = new ListenerCallback(4, this);
                Executor2 executor = ServiceExecutors.callbackExecutor;
                future.listeners.add(callback, executor);
                ConnectionCallbacks2.bindFuture(this.context, this.future, this.executor);
                return this.future;
            } else {
                result = this.future;
            }
        }
        return result;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            if (!this.connected) {
                this.connected = true;
                try {
                    RemoteCallbackService service = (RemoteCallbackService) this.client.getService();
                    LaunchInfo request = this.request;
                    FlagDefinition flag = FlagKeys.remoteSignalsFutureCallback;
                    // A flag picks the callback: FutureResultListener is given the future and the
                    // request directly, while ServiceStub wraps this task.
                    if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)).booleanValue()) {
                        FutureResultListener callback = new FutureResultListener(this.future, this.request);
                        service.queryRequest(request, callback);
                    } else {
                        ServiceStub callback = new ServiceStub(this);
                        service.queryRequest(request, callback);
                    }
                } catch (RemoteException | IllegalArgumentException e) {
                    // Remote and argument failures fail the future without being reported. Any
                    // other throwable is first reported under a fixed tag, then fails the future
                    // the same way.
                    this.future.fail(new IntBackedHolder2(1));
                } catch (Throwable t) {
                    App.instance.errorReporter.report("RemoteSignalsClientTask.onConnected", t);
                    this.future.fail(new IntBackedHolder2(1));
                }
            }
        }
    }
}
