/*
 * Builds one request handler per call. Each call fills the shared RequestConfig with the request,
 * the extras and a RemoteCallTask, passes it through a fresh component builder, and returns the
 * wrapped future from the resulting host. The other injected objects are handed unchanged to every
 * builder.
 */
package unnamed;

import android.os.Bundle;

public final class RequestHandlerFactory extends RequestHandlerBase {
    public final AppComponent appComponent;
    public final AppScope messageSource;
    public final RequestConfig bridge;
    public final SetHolder settings;
    public final TaskTracker clientFactory;
    public final AdapterResponseInfoCollector options;
    
    public RequestHandlerFactory(final AppComponent appComponent, final AppScope messageSource, final RequestConfig bridge, final SetHolder settings, final TaskTracker clientFactory, final AdapterResponseInfoCollector options) {
        this.appComponent = appComponent;
        this.messageSource = messageSource;
        this.bridge = bridge;
        this.settings = settings;
        this.clientFactory = clientFactory;
        this.options = options;
    }
    
    @Override
    public final NamedFutureWrapper buildRequest(final AdRequestOptions request, final Bundle extras, final ClockSource clock, final ResultPair result) {
        final RequestConfig bridge = this.bridge;
        // bridge is the single RequestConfig held by this factory. It is overwritten in place on
        // each call, before RequestConfigModule wraps it.
        bridge.request = request;
        bridge.extras = extras;
        bridge.remoteTask = new RemoteCallTask(result, clock, this.clientFactory);
        final BooleanFlagDefinition flag = FlagRegistry.responseInfoFlag;
        // The response-info collector is attached only when the flag in the tertiary store reads
        // true.
        if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag)) {
            bridge.responseInfoCollector = this.options;
        }
        final RequestComponentBuilder builder = this.appComponent.newRequestBuilder();
        builder.requestModule = new RequestConfigModule(bridge);
        builder.setHolder = this.settings;
        builder.appScope = this.messageSource;
        builder.listenerModule = new ListenerModule(0, null);
        final RendererHost host = builder.build().requestHandler();
        return host.wrapFuture(host.createFuture());
    }
}
