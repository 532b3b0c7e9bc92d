/*
 * Signal source of type 50 whose getSignal returns a future on every path. The future completes at
 * once with SignalResult(1, null) when the SKIP_WHEN_FORCED flag is on and forced is set, when
 * mode is 2, or when the type is not allowed. Otherwise it maps LoadResults.DEFAULT through
 * TokenSignalTask on scheduler, bounds that with a timeout read from TimeoutFlags on executor, and
 * hands any Exception failure to TokenSignalErrorHandler on scheduler.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalFetcher implements SignalSource {
    public final AdExceptionReporter config;
    public final boolean enabled;
    public final boolean forced;
    public final ListeningExecutor scheduler;
    public final ScheduledExecutorService executor;
    public final int type;
    public final int mode;

    public SignalFetcher(AdExceptionReporter config, boolean enabled, boolean forced, ListeningExecutor scheduler, ScheduledExecutorService executor, int type, int mode) {
        this.config = config;
        this.enabled = enabled;
        this.forced = forced;
        this.scheduler = scheduler;
        this.executor = executor;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getSignalType() {
        return 50;
    }

    @Override
    public ListenableFuture2 getSignal() {
        ListeningExecutor environment;
        BooleanFlagDefinition forceFlag = FlagKeys.SKIP_WHEN_FORCED;
        StoreHolder holder = StoreHolder.INSTANCE;
        FeatureFlags flags = holder.tertiaryStore;
        FeatureFlags flags2 = holder.tertiaryStore;
        if ((Boolean)flags.resolveFlag(forceFlag) && this.forced) {
            return FutureUtils.immediate(new SignalResult(1, null));
        }
        if (this.mode == 2) {
            return FutureUtils.immediate(new SignalResult(1, null));
        }
        boolean isAllowedType;
        if (((Boolean)flags2.resolveFlag(FlagKeys.USE_TYPE_ALLOWLIST)).booleanValue()) {
            // Exact string match against the comma-split list with no trimming: type 7 is allowed
            // by "3,7" but not by "3, 7".
            isAllowedType = Arrays.asList(((String)flags2.resolveFlag(FlagKeys.ALLOWED_TYPES)).split(",")).contains(String.valueOf(this.type));
        } else {
            isAllowedType = this.enabled;
        }
        if (!isAllowedType) {
            return FutureUtils.immediate(new SignalResult(1, null));
        }
        ListenableFuture2 ref2 = FutureUtils.transform(LoadResults.DEFAULT, new TokenSignalTask(1), this.scheduler);
        long timeoutMillis = (Long)TimeoutFlags.signalTimeoutMs.value();
        Class type = Exception.class;
        TokenSignalErrorHandler handler = new TokenSignalErrorHandler(this);
        environment = this.scheduler;
        // catching is applied outside withTimeout, so it sees every failure of the timed future.
        return FutureUtils.catching(FutureUtils.withTimeout(ref2, timeoutMillis, TimeUnit.MILLISECONDS, this.executor), type, handler, environment);
    }
}
