package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the signal source of the app's context (ServiceFactory kind
 * 5). It collects nothing, and its signal is an empty one. No ad is ever really loaded.
 */
public final class ContextSignalSource implements SignalSource {
    public final Context context;
    public final Executor2 executor;

    public ContextSignalSource(Context context, Executor2 executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public int getSignalType() {
        return 0;
    }

    @Override
    public ListenableFuture2 getSignal() {
        return FutureUtils.immediate(null);
    }
}
