/*
 * Waits for a web view host and a signal bundle, builds an ad component graph from them, and wires
 * its listeners, visibility tracking and click handling onto the web view before returning the
 * built native ad. Three boolean flags from StoreHolder.INSTANCE.tertiaryStore switch on timing
 * events, a replacement click handler and session click binding. Listener sets are copied into
 * shared objects, the signals' listeners and the renderer's config holder, under those objects'
 * locks. A listener is queued on the signals' pending future when one exists.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class RenderWebViewCallable implements Callable {
    public final RendererFactory renderer;
    public final CallbackFutureTask webViewFuture;
    public final ListenableFuture2 signalsFuture;
    public final ResultPair adLoader;
    public final EventHandler2 requestConfig;
    public final JSONObject json;

    public RenderWebViewCallable(
            RendererFactory renderer,
            CallbackFutureTask webViewFuture,
            ListenableFuture2 signalFuture,
            ResultPair adLoadFactory,
            EventHandler2 requestConfig,
            JSONObject json) {
        this.renderer = renderer;
        this.webViewFuture = webViewFuture;
        this.signalsFuture = signalFuture;
        this.adLoader = adLoadFactory;
        this.requestConfig = requestConfig;
        this.json = json;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        RendererFactory renderer = this.renderer;
        CallbackFuture webViewFuture = this.webViewFuture;
        Future signalsFuture = this.signalsFuture;
        ResultPair adLoader = this.adLoader;
        EventHandler2 requestConfig = this.requestConfig;
        JSONObject json = this.json;

        NativeAdHost nativeAdHost = (NativeAdHost) webViewFuture.get();
        SignalBundle signals = (SignalBundle) signalsFuture.get();

        BooleanFlagDefinition timingFlag = FlagKeys.RENDERING_TIMING;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        // The timing flag is read anew at each of its three checks rather than once.
        if (((Boolean) storeHolder.tertiaryStore.read(timingFlag)).booleanValue()) {
            Bundle bundle = renderer.timing.bundle;
            Reporter.logEvent(App.shared.context,
                    bundle, "rendering-webview-creation-end");
        }

        // The three wrappers feed loaderFactory.create, which returns the graph that every later
        // step reads from.
        RequestContext adContextWrapper = new RequestContext(adLoader, requestConfig, null);
        AdHolderModule adWebViewWrapper = new AdHolderModule(nativeAdHost);
        RequestCallback requestCallback = new RequestCallback(json, signals);

        AdComponentGraph adLoadFactory = renderer.loaderFactory.create(adContextWrapper, adWebViewWrapper, requestCallback);
        if (((Boolean) storeHolder.tertiaryStore.read(timingFlag)).booleanValue()) {
            long currentTime = System.currentTimeMillis();
            // Both keys share one timestamp, so the end of component creation and the start of web
            // view configuration are logged as the same instant.
            renderer.timing.bundle.putLong("rendering-ad-component-creation-end", currentTime);
            renderer.timing.bundle.putLong("rendering-configure-webview-start", currentTime);
        }

        AdComponent adComponent = (AdComponent) adLoadFactory.adContext.component.payload;
        TinkKeyHelper.requireReturn(adComponent);

        EventProvider appEventSink = adLoadFactory.appEventSink;
        RequestCallback logger = adLoadFactory.logger;
        NativeAdHost adHost = (NativeAdHost) adLoadFactory.sessionRequest.payload;
        TinkKeyHelper.requireReturn(adHost);

        SignalBundle loggedSignals = (SignalBundle) logger.payload;
        TinkKeyHelper.requireReturn(loggedSignals);
        ValueSupplier2 appEventSupplier = EventProvider.wrap(appEventSink);

        ComponentBinding nativeAdInteractionListener = new ComponentBinding(
                adComponent,
                adHost,
                loggedSignals,
                appEventSupplier);

        // The custom-click path is registered only when the binding has a handler.
        if (nativeAdInteractionListener.handler != null) {
            nativeAdInteractionListener.listener.register("/nativeAdCustomClick", nativeAdInteractionListener);
        }

        ListenerSet listenerSet = (ListenerSet) adLoadFactory.adRequestSink.supplyValue();
        ReleaseTarget releaseTarget = listenerSet.releaseTarget;
        DelegatingListener3 callbackProvider = signals.listeners;

        // A null release target throws NullPointerException here, before any listener is copied.
        Objects.requireNonNull(releaseTarget);
        ReleaseAction releaseAction = new ReleaseAction(releaseTarget);

        SessionListener sessionListener = listenerSet.firstSlot;
        BundleListener bundleListener = listenerSet.secondSlot;
        DisplayListener displayListener = listenerSet.thirdSlot;
        ErrorListener errorListener = listenerSet.fourthSlot;
        // Setting all five fields inside one lock on callbackProvider means other code that locks
        // it never sees a mix of old and new listeners.
        synchronized (callbackProvider) {
            callbackProvider.sessionListener = sessionListener;
            callbackProvider.bundleListener = bundleListener;
            callbackProvider.displayListener = displayListener;
            callbackProvider.errorListener = errorListener;
            callbackProvider.closeListener = releaseAction;
        }

        EventHandler2 errorHandler = listenerSet.eventHandler;
        AdRequestMetadata eventConfig = listenerSet.metadata;
        ImpressionConfig targetingConfig = listenerSet.impression;
        synchronized (signals) {
            // With no pending future nothing is queued; otherwise the callback, wrapped in a
            // ListenerTask, is attached to that future with the bundle's executor.
            CallbackFuture pending = signals.pending;
            if (pending != null) {
                JsBridgeCallback callback = new JsBridgeCallback(signals, errorHandler, eventConfig, targetingConfig);
                Executor executor = signals.executor;
                pending.addListener(new ListenerTask(pending, 0, callback), executor);
            }
        }

        ViewabilityBundle viewabilityComponent = (ViewabilityBundle) adLoadFactory.adSignalSink.supplyValue();
        // A null bridge skips all visibility tracking, click handling and script handler setup.
        AdWebView webView = nativeAdHost.getCallbackBridge();

        ImpressionConfig impressionConfig = viewabilityComponent.impressionConfig;
        ClickConfig clickConfig = viewabilityComponent.clickConfig;
        Executor executor2 = viewabilityComponent.executor;
        VisibilityTracker visibilityTracker = viewabilityComponent.visibilityTracker;
        if (webView != null) {
            visibilityTracker.setWebView(webView.getViewRef());

            AdSignalListener adSignalListener = new AdSignalListener(webView);
            visibilityTracker.addListener(adSignalListener, executor2);
            VisibilityBridge adSessionCallbackListener = new VisibilityBridge(webView);
            visibilityTracker.addListener(adSessionCallbackListener, executor2);

            // The click config is itself a tracker listener, and it is given the web view on the
            // next line.
            visibilityTracker.addListener(clickConfig, executor2);

            clickConfig.webView = webView;
            InputHandler inputHandler = webView.getInputHandler();

            // replace the default click handler with one that reports impressions
            BooleanFlagDefinition clickFlag = FlagKeys.CUSTOM_CLICK_HANDLER;
            // This needs both the flag and an input handler; without them the default "/click"
            // handler stays.
            if (((Boolean) storeHolder.tertiaryStore.read(clickFlag)).booleanValue() && inputHandler != null) {
                inputHandler.removeHandler("/click");

                ClickListener clickListener = inputHandler.clickListener;
                ClickType clickType = ClickRegistry.DEFAULT;
                // The new handler wraps the existing click listener together with the impression
                // config.
                ClickHandlerAdapter wrappedClickHandler = new ClickHandlerAdapter(clickListener, impressionConfig);
                inputHandler.addClickHandler("/click", wrappedClickHandler);
                inputHandler.attach(impressionConfig, null, null);
            }

            // Registers handlers under the track and untrack paths, each holding the viewability
            // bundle.
            webView.evaluateScript("/trackActiveViewUnit",
                    new ActiveViewHandler(viewabilityComponent));
            webView.evaluateScript("/untrackActiveViewUnit",
                    new ActiveViewUntracker(viewabilityComponent));
        }

        AdSessionConfig trackingConfig = (AdSessionConfig) adLoadFactory.adSessionFactory.supplyValue();

        ConfigHolder signalPipeline = renderer.adConfigs;

        AdWebView webViewHost;
        // The host field is read under the host's own lock.
        synchronized (nativeAdHost) {
            webViewHost = nativeAdHost.host;
        }

        SessionHolder appEventEmitter = signalPipeline.holder;

        ReleaseTarget releaseTarget2 = trackingConfig.releaseTarget;
        Objects.requireNonNull(releaseTarget2);
        RunnableAdapter disposeRunnable = new RunnableAdapter(releaseTarget2);

        SessionListener sessionListener2 = trackingConfig.firstSlot;
        BundleListener bundleListener2 = trackingConfig.secondSlot;
        DisplayListener displayListener2 = trackingConfig.thirdSlot;
        ErrorListener errorListener2 = trackingConfig.fourthSlot;
        TimingSlot fractionalRenderTiming = trackingConfig.timing;
        // Java locks are reentrant, so the inner block on the same object does not block. The
        // timing slot is set while the outer lock is still held.
        synchronized (appEventEmitter) {
            synchronized (appEventEmitter) {
                appEventEmitter.firstSlot = sessionListener2;
                appEventEmitter.secondSlot = bundleListener2;
                appEventEmitter.thirdSlot = displayListener2;
                appEventEmitter.fourthSlot = errorListener2;
                appEventEmitter.release = disposeRunnable;
            }
            appEventEmitter.timing = fractionalRenderTiming;
        }

        BooleanFlagDefinition sessionClickFlag = FlagKeys.SESSION_CLICK_BINDING;
        // Binding needs the flag and a host with an input handler; this host is read separately
        // from the bridge used above.
        if (((Boolean) storeHolder.tertiaryStore.read(sessionClickFlag)).booleanValue()
                && webViewHost != null && webViewHost.getInputHandler() != null) {
            InputHandler inputHandler2 = webViewHost.getInputHandler();
            inputHandler2.bindTargets(trackingConfig.primary, trackingConfig.secondary, trackingConfig.tertiary);
            inputHandler2.attach(trackingConfig.primary, trackingConfig.secondary, trackingConfig.quaternary);
        }

        if (((Boolean) storeHolder.tertiaryStore.read(timingFlag)).booleanValue()) {
            Bundle bundle = renderer.timing.bundle;
            Reporter.logEvent(App.shared.context, bundle, "rendering-configure-webview-end");
        }

        // The final value comes from the graph's adComponents supplier, cast to InternalNativeAd.
        return (InternalNativeAd) adLoadFactory.adComponents.supplyValue();
    }
}
