/*
 * A listener task call with code 3 that, run on a client connection, starts the registration call
 * and records the listener pair under its key; onResult does nothing and canHandle accepts every
 * connection.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends ListenerTaskCall {
    public final ListenerRegistrationPair service;

    public TaskResultCallback(ListenerRegistrationPair registrationPair, TaskCompletionSource taskCompletionSource) {
        super(3, taskCompletionSource);
        this.service = registrationPair;
    }

    @Override
    public final void onResult(ResultTracker resultTracker, boolean flag) {
    }

    @Override
    public final boolean canHandle(ClientConnection connection) {
        return true;
    }

    @Override
    public final FeatureDescriptor[] getFeatures(ClientConnection connection) {
        return this.service.requestSpec.features;
    }

    @Override
    public final void execute(ClientConnection connection) throws RemoteException {
        ListenerSlot.Key key;
        IndexedRequestSpec indexedRequestSpec = this.service.requestSpec;
        ApiSpec.Client client = connection.client;
        TaskCompletionSource completionSource = this.completionSource;
        // The pair is recorded only after the registration call returns, so a RemoteException or
        // any other throw from it leaves no entry behind.
        indexedRequestSpec.registerCall.consumer.accept(client, completionSource);
        key = this.service.requestSpec.listenerSlot.key;
        if (key != null) {
            connection.registeredListeners.put(key, this.service);
        }
    }
}
