package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A stand-in for the ad SDK's coordinator of one ad's services (the SDK itself is not rebuilt
 * here): ServiceProvider5 builds it from the pieces its graph hands in, and ProviderSwitch kind 0
 * and ProviderFactory13 kind 1 pair it with an executor as a listener entry. It keeps what it is
 * given and does no ad work. The render configuration is kept untyped, as nothing reads it.
 */
public final class ServiceCoordinator {
    public final Context context;
    public final Executor2 defaultExecutor;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ResultPair request;
    public final ClockSource eventHandler;
    public final Object renderConfig;
    public final BeaconDispatcher dispatcher;
    public final View view;
    public final WebViewHost webViewHost;
    public final RequestWrapper requestWrapper;
    public final GestureEventHolder gestureEvents;
    public final RemoteCallTask callTask;

    public ServiceCoordinator(Context context, Executor2 defaultExecutor, Executor executor, ScheduledExecutorService scheduler, ResultPair request, ClockSource eventHandler, Object renderConfig, BeaconDispatcher dispatcher, View view, WebViewHost webViewHost, RequestWrapper requestWrapper, GestureEventHolder gestureEvents, RemoteCallTask callTask) {
        this.context = context;
        this.defaultExecutor = defaultExecutor;
        this.executor = executor;
        this.scheduler = scheduler;
        this.request = request;
        this.eventHandler = eventHandler;
        this.renderConfig = renderConfig;
        this.dispatcher = dispatcher;
        this.view = view;
        this.webViewHost = webViewHost;
        this.requestWrapper = requestWrapper;
        this.gestureEvents = gestureEvents;
        this.callTask = callTask;
    }
}
