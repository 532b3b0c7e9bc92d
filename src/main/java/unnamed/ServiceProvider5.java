/*
 * Assembles a ServiceCoordinator from thirteen injected sources each time get is called. The
 * constructor only stores the sources. get then pulls the context, executors, event batch, clock
 * handler, render and beacon objects, view, host, request and gesture holders and remote call task
 * from them, and passes them to the coordinator's constructor. Nothing is cached here, so any
 * sharing depends on the supplied providers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider5 implements Provider2 {
    public final MemoProvider configSource;
    public final MemoProvider drSource;
    public final EventProvider fuSource;
    public final MemoProvider mwSource;
    public final MemoProvider pfSource;
    public final MemoProvider pxSource;
    public final ContextProvider2 contextSource;
    public final Provider2 kgSource;
    public final MemoProvider executorSource;
    public final MemoProvider schedulerSource;
    public final ComponentHolder settingsHolder;
    public final ClockHolder2 storeProvider;
    public final Provider2 viewSource;

    public ServiceProvider5(ContextProvider2 contextSource, EventProvider executorSource, EventProvider schedulerSource, ComponentHolder settingsHolder, ClockHolder2 storeProvider, EventProvider pxSource, EventProvider fuSource, Provider2 viewSource, Provider2 kgSource, EventProvider pfSource, EventProvider drSource, EventProvider mwSource, PermissionChecker configSource) {
        this.contextSource = contextSource;
        this.executorSource = executorSource;
        this.schedulerSource = schedulerSource;
        this.settingsHolder = settingsHolder;
        this.storeProvider = storeProvider;
        this.pxSource = pxSource;
        this.fuSource = fuSource;
        this.viewSource = viewSource;
        this.kgSource = kgSource;
        this.pfSource = pfSource;
        this.drSource = drSource;
        this.mwSource = mwSource;
        this.configSource = configSource;
    }

    @Override
    public final Object get() {
        // Context comes from the dedicated context provider; the default executor is a shared
        // static that must already be set.
        Context context = this.contextSource.provide();
        Executor2 defaultExecutor = ServiceExecutors.executor;
        Checks.checkNotNull(defaultExecutor);
        Executor executor = (Executor) this.executorSource.get();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.schedulerSource.get();
        // The event batch is read straight from the settings module rather than through a
        // provider, so that module must be a RequestContext.
        ResultPair resultPair = (ResultPair) ((RequestContext) this.settingsHolder.module).eventBatch;
        Checks.checkNotNull(resultPair);
        ClockSource eventHandler = this.storeProvider.handler();
        RenderConfig renderConfig = (RenderConfig) this.pxSource.get();
        BeaconDispatcher dispatcher = (BeaconDispatcher) this.fuSource.get();
        View view = (View) this.viewSource.get();
        WebViewHost webViewHost = (WebViewHost) this.kgSource.get();
        RequestWrapper requestWrapper = (RequestWrapper) this.pfSource.get();
        GestureEventHolder gestureEvents = (GestureEventHolder) this.drSource.get();
        new GeneralUtil(4);
        MetricsSource metrics = (MetricsSource) this.mwSource.get();
        // The config source is cast back to PermissionChecker to reach its component's call task
        // without calling get.
        RemoteCallTask callTask = ((PermissionChecker) this.configSource).component.callTask;

        // Argument order must match the coordinator's constructor parameters.
        return new ServiceCoordinator(context, defaultExecutor, executor, scheduler, resultPair, eventHandler, renderConfig, dispatcher, view, webViewHost, requestWrapper, gestureEvents, callTask);
    }
}
