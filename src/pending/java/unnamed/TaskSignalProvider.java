/*
 * Signal source of fixed type 37. getSignal submits a new ProviderCallable, built with this
 * provider and 1, to the executor and returns its future.
 */
package unnamed;

import android.content.Context;

public final class TaskSignalProvider implements SignalSource {

    public final ListeningExecutor executor;
    public final Context context;

    public TaskSignalProvider(Context context, ListeningExecutor executor) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 37;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        ProviderCallable callable = new ProviderCallable(this, 1);
        return executor.submit(callable);
    }
}
