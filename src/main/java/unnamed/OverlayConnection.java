/*
 * Binder state is never changed on the callback itself. Each callback logs, then posts a task
 * through owner.post2 that sets owner.binder and clears owner.running. The connect task also runs
 * the work queued in owner.pending and then empties it, so the queued calls run only after the
 * binder field has been set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection that OverlayServiceBinder binds with (AdsTaskRunnable): on connect it hands the
 * binder to the binder's thread, where the queued work runs; on disconnect the binder is dropped.
 */
public final class OverlayConnection implements ServiceConnection {
    public final OverlayServiceBinder owner;

    public OverlayConnection(OverlayServiceBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.listener.log("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
        final IBinder binder = service;
        owner.post2(new Runnable() {
            @Override
            public void run() {
                // A null service leaves binder null, but the queued tasks below still run and are
                // then cleared.
                owner.binder = binder == null ? null : new BoundService(binder);
                owner.running = false;
                synchronized (owner.pending) {
                    // The tasks run from a copy of pending while its lock is held, and the list is
                    // emptied after the last task.
                    for (Object task : new java.util.ArrayList(owner.pending)) {
                        ((Runnable) task).run();
                    }
                    owner.pending.clear();
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.listener.log("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
        // Only drops the binder and clears running; the pending queue is left as it is.
        owner.post2(new Runnable() {
            @Override
            public void run() {
                owner.binder = null;
                owner.running = false;
            }
        });
    }

    /** The connected service as its binder. */
    public static final class BoundService implements OverlayService {
        public final IBinder binder;

        public BoundService(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
