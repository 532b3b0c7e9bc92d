package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A stand-in for the ad SDK's internals: the service ServiceFactory8 builds from its graph. It
 * keeps what it is handed and starts nothing; no ad is ever loaded.
 */
public final class ServiceImpl {
    public final Context context;
    public final ContextProvider provider;
    public final SignalInfo signalInfo;
    public final MotionEventHolder motionEvents;
    public final Executor2 executor;
    public final ListeningExecutor environment;
    public final ScheduledExecutorService scheduler;

    public ServiceImpl(Context context, ContextProvider provider, SignalInfo signalInfo, MotionEventHolder motionEvents,
            Executor2 executor, ListeningExecutor environment, ScheduledExecutorService scheduler) {
        this.context = context;
        this.provider = provider;
        this.signalInfo = signalInfo;
        this.motionEvents = motionEvents;
        this.executor = executor;
        this.environment = environment;
        this.scheduler = scheduler;
    }
}
