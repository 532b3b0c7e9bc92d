/*
 * Signal source of type 35 whose signal is computed by a SignalCallable built around this factory
 * and run on the held executor; the fields are kept for that callable.
 */
package unnamed;

import android.content.Context;

public final class TaskFactory implements SignalSource {

    public final ListeningExecutor store;
    public final Context context;

    public final VersionInfo settings;
    public final String key;

    public TaskFactory(ListeningExecutor store, Context context, VersionInfo settings, String key) {
        this.store = store;
        this.context = context;
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final int getSignalType() {
        return 35;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        // A new callable is submitted on each call, so each call starts fresh work.
        SignalCallable signalCallable = new SignalCallable(2, this);
        return this.store.submit(signalCallable);
    }
}
