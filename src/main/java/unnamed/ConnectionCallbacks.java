/*
 * Runs, on a Google Play services client connection, one WorkerTask per SessionHolder on the
 * authority executor, and ties its future to the dispatcher's future.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacks implements com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
{
    public final CacheRequest request;
    public final CacheCallback dispatcher;
    public final SessionHolder owner;
    
    public ConnectionCallbacks(final SessionHolder owner, final CacheRequest request, final CacheCallback dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
    
    /**
     * Suspension is ignored and leaves bound set.
     */
    @Override
    public final void onConnectionSuspended(final int n) {
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
        // Checking and setting bound under the owner's lock means repeated or concurrent connects
        // submit at most one task.
        synchronized (this.owner.lock) {
            final SessionHolder owner = this.owner;
            if (owner.bound) {
                return;
            }
            owner.bound = true;
            final CacheServiceClient session = owner.session;
            // bound is already true here, so with no session no later connect submits anything
            // either.
            if (session == null) {
                return;
            }
            final CloseableExecutor backgroundExecutor = (CloseableExecutor) ServiceExecutors.authority;
            final CacheRequest request = this.request;
            final CacheCallback dispatcher = this.dispatcher;
            final ListenableFuture2 submitRunnable = backgroundExecutor.submitRunnable(new WorkerTask(this, session, request, dispatcher));
            final Executor2 callbackExecutor = ServiceExecutors.callbackExecutor;
            final PendingResult target = this.dispatcher;
            // Once the dispatcher's future completes, CallbackRunnable kind 3 runs on
            // callbackExecutor with the submitted task's future.
            target.future.addListener(new CallbackRunnable(target, 3, submitRunnable), callbackExecutor);
        }
    }
}
