/*
 * Keeps the thirteen parts of an ad service component exactly as its constructor receives them, in
 * final public fields, with no logic and no null checks.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's internals: a service component of the ad graph, made from the graph's
 * parts (ServiceComponentProvider), kept as given.
 */
public final class ServiceComponent {
    public final Context context;
    public final Settings2 settings;
    public final TaskTracker tracker;
    public final ObserverCollection observers;
    public final PolicySource policy;
    public final StoreSource store;
    public final Closeable4 clock;
    public final Executor2 executor;
    public final ScheduledExecutorService scheduler;
    public final AdapterResponseInfoCollector collector;
    public final EventLogger logger;
    public final RequestDispatcher dispatcher;
    public final AdRequestInfo2 requestInfo;

    public ServiceComponent(Context context, Settings2 settings, TaskTracker tracker, ObserverCollection observers, PolicySource policy, StoreSource store, Closeable4 clock, Executor2 executor, ScheduledExecutorService scheduler, AdapterResponseInfoCollector collector, EventLogger logger, RequestDispatcher dispatcher, AdRequestInfo2 requestInfo) {
        this.context = context;
        this.settings = settings;
        this.tracker = tracker;
        this.observers = observers;
        this.policy = policy;
        this.store = store;
        this.clock = clock;
        this.executor = executor;
        this.scheduler = scheduler;
        this.collector = collector;
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.requestInfo = requestInfo;
    }
}
