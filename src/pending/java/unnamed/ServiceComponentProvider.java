/*
 * Assembles a ServiceComponent on each get() call by asking its providers for each dependency and
 * passing them, along with the static ServiceExecutors.executor, to the ServiceComponent
 * constructor. The instance holds only providers, so whether repeated get() calls share
 * dependencies depends on those providers. The constructor parameters, the fields and the
 * ServiceComponent arguments each come in a different order, so a new dependency has to be wired
 * by name in all three places.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceComponentProvider implements InstanceProvider {
    public final DependencyProvider2 contextProvider;
    public final DependencyProvider2 storeProvider;
    public final EventProvider collectorProvider;
    public final EventProvider settingsProvider;
    public final EventProvider trackerProvider;
    public final DeferredProvider schedulerProvider;
    public final EventProvider observersProvider;
    public final DependencyProvider2 loggerProvider;
    public final DependencyProvider2 requestInfoProvider;
    public final EventProvider policyProvider;
    public final EventProvider clockProvider;
    public final DependencyProvider2 executorProvider;

    /**
     * Each parameter is stored under its own name rather than by position; store, for example, is
     * sixth here but is fetched after policy in get().
     */
    public ServiceComponentProvider(
            ContextProvider2 contextProvider,
            EventProvider settingsProvider,
            EventProvider trackerProvider,
            EventProvider observersProvider,
            EventProvider policyProvider,
            EventProvider storeProvider,
            EventProvider clockProvider,
            EventProvider executorProvider,
            EventProvider collectorProvider,
            EventProvider loggerProvider,
            DeferredProvider schedulerProvider,
            EventProvider requestInfoProvider
    ) {

        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.observersProvider = observersProvider;
        this.policyProvider = policyProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.collectorProvider = collectorProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.requestInfoProvider = requestInfoProvider;
    }

    @Override
    public final ServiceComponent get() {
        // contextProvider holds the ContextProvider2 passed to the constructor, and it is cast
        // back to that type to reach getContext.
        Context context = ((ContextProvider2) contextProvider).getContext();
        Settings2 settingsValue = (Settings2) settingsProvider.get();
        TaskTracker trackerValue = (TaskTracker) trackerProvider.get();
        ObserverCollection observersValue = (ObserverCollection) observersProvider.get();
        PolicySource policyValue = (PolicySource) policyProvider.get();
        StoreSource storeValue = (StoreSource) storeProvider.get();
        Closeable4 clockValue = (Closeable4) clockProvider.get();

        // This executor comes from no provider: it is the static ServiceExecutors.executor, passed
        // to TinkKeyHelper.requireReturn before use.
        Executor2 executor2 = ServiceExecutors.executor;
        TinkKeyHelper.requireReturn(executor2);

        // executorProvider supplies the ScheduledExecutorService, which is separate from the plain
        // executor above.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorProvider.get();
        AdapterResponseInfoCollector adapterResponseInfoCollector = (AdapterResponseInfoCollector) collectorProvider.get();
        EventLogger eventLogger = (EventLogger) loggerProvider.get();
        // The scheduler is created through createScheduler rather than fetched with get().
        RequestDispatcher scheduler = schedulerProvider.createScheduler();
        AdRequestInfo2 info = (AdRequestInfo2) requestInfoProvider.get();

        // Arguments must follow the ServiceComponent constructor: context, settings, tracker,
        // observers, policy, store, clock, executor, scheduled executor, collector, logger,
        // scheduler and request info.
        return new ServiceComponent(
                context,
                settingsValue,
                trackerValue,
                observersValue,
                policyValue,
                storeValue,
                clockValue,
                executor2,
                scheduledExecutorService,
                adapterResponseInfoCollector,
                eventLogger,
                scheduler,
                info
        );
    }
}
