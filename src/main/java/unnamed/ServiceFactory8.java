/*
 * Assembles a ServiceImpl from injected providers each time get is called. It pulls the context,
 * config, signal info, motion event holder, a listening executor and a scheduled executor from
 * their providers, and adds the fixed default executor. Nothing is cached, so every call yields a
 * new ServiceImpl built from whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory8 implements Provider2 {
    public final DependencyProvider2 configProvider;
    public final DependencyProvider2 contextProvider;
    public final EventProvider deviceProvider;
    public final DependencyProvider2 executorProvider;
    public final DependencyProvider2 settingsProvider;
    public final EventProvider signalProvider;

    /**
     * Each provider is stored as given; it is only read inside get, not when the object is built.
     */
    public ServiceFactory8(ContextProvider2 contextProvider, DependencyProvider2 configProvider, EventProvider signalProvider, EventProvider deviceProvider, EventProvider settingsProvider, EventProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.signalProvider = signalProvider;
        this.deviceProvider = deviceProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The context and config providers are cast to their concrete types, so other
        // implementations fail here with ClassCastException.
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        ContextProvider provider = ((ConfigProvider) this.configProvider).get();
        SignalInfo signalInfo = (SignalInfo) this.signalProvider.get();
        MotionEventHolder motionEventHolder = (MotionEventHolder) this.deviceProvider.get();
        // This executor is the shared static default, not one from the providers.
        Executor2 executor = ServiceExecutors.DEFAULT_EXECUTOR;
        TinkKeyHelper.requireReturn(executor);
        ListeningExecutor environment = (ListeningExecutor) this.settingsProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        // Argument order must match the ServiceImpl constructor: context, config, signal, motion
        // holder, default executor, listening executor, scheduled service.
        return new ServiceImpl(context, provider, signalInfo, motionEventHolder, executor, environment, service);
    }
}
