package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's internals: a module's signal loader. It loads no module, and its
 * signal is an empty one. No ad is ever really loaded.
 */
public final class ModuleLoader implements SignalSource {
    public final ModuleConfig config;
    public final Executor executor;
    public final Context context;

    public ModuleLoader(ModuleConfig config, Executor executor, Context context) {
        this.config = config;
        this.executor = executor;
        this.context = context;
    }

    /** No signal type of its own: the stand-in's signal carries nothing. */
    @Override
    public int getSignalType() {
        return 0;
    }

    @Override
    public ListenableFuture2 getSignal() {
        return FutureUtils.immediate(null);
    }
}
