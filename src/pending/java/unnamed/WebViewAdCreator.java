/*
 * Turns an ad request into a future of a rendered view, in one of two modes chosen by which
 * constructor ran. Mode 0 creates a web view host through the batch factory, wires it into an ad
 * component from the pipeline, binds the renderer, optionally rewrites the ad HTML and loads it,
 * then continues with AdLoadedFunction on the factory's executor. Mode 1 wraps the given view in a
 * ScrollPinnedLayout at once.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class WebViewAdCreator implements AdRenderer {
    public final int kind;
    public final Object source;
    public final Object target;
    public final EventHandler2 request;

    public WebViewAdCreator(GeneratedFactory2 factory, View view, EventHandler2 request) {
        // Kind 1 selects the default branch of convert, with source the factory and target the
        // view.
        this.kind = 1;
        this.source = factory;
        this.target = view;
        this.request = request;
    }

    public WebViewAdCreator(EventBatchFactory batchFactory, EventHandler2 request, ResultPair batch, AdHolder2 holder) {
        // Kind 0 selects the web view path, with source the batch factory and target the batch.
        this.kind = 0;
        this.source = batchFactory;
        this.request = request;
        this.target = batch;
    }

    @Override // unnamed.AdRenderer
    public final ListenableFuture2 convert(Object obj) throws Failure {
        int i = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (i) {
            case 0:
                EventBatchFactory batchFactory = (EventBatchFactory) source;
                ClickReporter clickReporter = batchFactory.clickReporter;
                NetworkFactory networkFactory = batchFactory.networkFactory;
                SessionStore sessionStore = batchFactory.sessionStore;
                ResultPair batch = (ResultPair) target;
                BooleanFlagDefinition timingFlag = FlagKeys.RENDERING_TIMING;
                FeatureFlags flags = StoreHolder.INSTANCE.tertiaryStore;
                // The timing flag is re-read before each marker, and each enabled marker is
                // recorded into the session extras with the app clock.
                if (((Boolean) flags.get(timingFlag)).booleanValue()) {
                    Bundle extras = sessionStore.extras;
                    BundleEvents.record(App.instance.clock, extras, "rendering-webview-creation-start");
                }
                ContentSourceFactory sourceFactory = batchFactory.sourceFactory;
                AdRequestMetadata adRequestMetadata = (AdRequestMetadata) batch.second.commonData;
                Uri2 uri2 = networkFactory.uri;
                EventHandler2 request = this.request;
                WebViewHost adWebViewImpl = sourceFactory.createSource(uri2, request, adRequestMetadata);
                boolean z = request.blocked;
                AdResponse adResponse = request.response;
                // The blocked state comes from the request and is applied to the host before it
                // enters the pipeline.
                adWebViewImpl.setBlocked(z);
                if (((Boolean) flags.get(timingFlag)).booleanValue()) {
                    Bundle extras2 = sessionStore.extras;
                    BundleEvents.record(App.instance.clock, extras2, "rendering-webview-creation-end");
                }
                AdRequestInfo2 requestInfo = new AdRequestInfo2();
                AdPipeline pipeline = batchFactory.pipeline;
                RequestContext requestContext = new RequestContext(batch, request, null);
                Config config = batchFactory.config;
                boolean z2 = batchFactory.reportClicks;
                Scale scale = batchFactory.scale;
                RateLimiter rateLimiter = batchFactory.rateLimiter;
                // requestInfo is handed to the overlay launcher empty and filled with the
                // component only after pipeline.handle returns it.
                AdComponent handle = pipeline.handle(requestContext, new ContextSetFactory(new AdOverlayLauncher(config, requestInfo, request, adWebViewImpl, networkFactory, z2, clickReporter, scale, rateLimiter), adWebViewImpl), new AdUnitConfig(request.metadata));
                if (((Boolean) flags.get(timingFlag)).booleanValue()) {
                    Bundle extras3 = sessionStore.extras;
                    BundleEvents.record(App.instance.clock, extras3, "rendering-ad-component-creation-end");
                }
                // The click reporter goes to the renderer only when reportClicks is set.
                handle.getRenderer().bind(adWebViewImpl, false, !batchFactory.reportClicks ? null : clickReporter, sessionStore.extras);
                requestInfo.set(handle);
                handle.getListeners().addListener(new PlaybackStopCallback(adWebViewImpl), DefaultAuthority.MAIN);
                String str = adResponse.adHtml;
                // HTML is rewritten only when both the rewrite flag and the component's HTML
                // settings are enabled; the injected script is built from the request.
                if (((Boolean) flags.get(FlagKeys.REWRITE_HTML)).booleanValue() && ((HtmlSettings) handle.components.get()).isEnabled()) {
                    str = HtmlRewriter.inject(str, HtmlRewriter.buildScript(request));
                }
                handle.getRenderer();
                // The web view load future is chained to AdLoadedFunction on the factory's
                // executor and that chained future is returned.
                return FutureUtils.transformAsync(WebViewLoader.load(adWebViewImpl, adResponse.adBaseUrl, str, sessionStore.extras), new AdLoadedFunction(adWebViewImpl, request, handle), batchFactory.executor);
            default:
                GeneratedFactory2 factory = (GeneratedFactory2) source;
                View view = (View) target;
                EventHandler2 adRequest = this.request;
                return FutureUtils.immediate(ScrollPinnedLayout.create(factory.host, view, adRequest));
        }
    }
}
