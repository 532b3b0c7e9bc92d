package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacks implements ServiceClient.ConnectionListener
{
    public final SessionRequest request;
    public final SessionResult dispatcher;
    public final SessionHolder owner;
    
    public ConnectionCallbacks(final SessionHolder owner, final SessionRequest request, final SessionResult dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
    
    @Override
    public final void onSuspended(final int n) {
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
        synchronized (this.owner.lock) {
            final SessionHolder owner = this.owner;
            if (owner.bound) {
                return;
            }
            owner.bound = true;
            final SessionClient session = owner.session;
            if (session == null) {
                return;
            }
            final CloseableExecutor backgroundExecutor = Defaults2.backgroundExecutor;
            final SessionRequest request = this.request;
            final SessionResult dispatcher = this.dispatcher;
            final ListenableFuture2 submitRunnable = backgroundExecutor.submitRunnable(new WorkerTask(this, session, request, dispatcher));
            final Executor2 callbackExecutor = Defaults2.callbackExecutor;
            final PendingResult target = this.dispatcher;
            target.future.addListener(new CallbackRunnable(target, 3, submitRunnable), callbackExecutor);
        }
    }
}
