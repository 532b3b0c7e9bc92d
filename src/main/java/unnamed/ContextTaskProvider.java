/*
 * Signal source of type 18: each getSignal call submits a new SignalCallable2, mode 1 and bound to
 * this provider, to the stored executor and returns that future.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskProvider implements SignalSource {
    public final Context context;
    public final ListeningExecutor task;

    public ContextTaskProvider(Context context, ListeningExecutor environment2) {
        this.context = context;
        this.task = environment2;
    }

    @Override
    public final int getSignalType() {
        return 18;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        SignalCallable2 signalCallable2 = new SignalCallable2(this, 1);
        return this.task.submit(signalCallable2);
    }
}
