/*
 * Runnable that runs one of seven tasks chosen by kind, casting target and argument to the types
 * that kind expects. Kind 0 runs a service request or asks for access to it. Kinds 1 and 5 pass a
 * string to a listener or to a WebView script. Kind 2 adds click signals to a URL and opens it.
 * Kind 3 tracks a view, and kind 4 posts a status to an ad session. Any other kind queues or runs
 * a runnable depending on the overlay service's binding state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.util.concurrent.Executor;

public final class AdsTaskRunnable implements Runnable {
    /**
     * Chooses the branch; target and argument must have the types that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdsTaskRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ServiceRequest serviceRequest = (ServiceRequest) obj2;
                Executor executor = (SerialExecutor) obj;
                App adsSdkRuntime = App.instance;
                Context context = serviceRequest.context;
                // When the gate reports the service available, the request runs on the given
                // executor; otherwise only access is requested and nothing is queued.
                if (adsSdkRuntime.serviceGate.isAvailable(serviceRequest.serviceId, serviceRequest.options, context)) {
                    executor.execute(new SwitchRunnable(0, serviceRequest));
                } else {
                    adsSdkRuntime.serviceGate.requestAccess(serviceRequest.serviceId, serviceRequest.options, context);
                }
                return;
            case 1:
                MessageRelay messageRelay = (MessageRelay) obj2;
                String str = (String) obj;
                messageRelay.listener.onMessage(str);
                return;
            case 2:
                TaggingJsInterface jsInterface = (TaggingJsInterface) obj2;
                WebView webView = jsInterface.webView;
                Context context2 = jsInterface.context;
                Uri parse = Uri.parse((String) obj);
                try {
                    Boolean useDecorator = (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.USE_SIGNAL_DECORATOR);
                    // The decorator is used only when the flag is set and a decorator exists;
                    // every other case falls back to signalHelper.
                    if (useDecorator) {
                        ClickSignalDecorator decorator = jsInterface.signalDecorator;
                        if (decorator != null) {
                            parse = decorator.appendSignals(parse, context2, webView, null);
                        } else {
                            parse = jsInterface.signalHelper.appendSignals(parse, context2, webView, null);
                        }
                    } else {
                        parse = jsInterface.signalHelper.appendSignals(parse, context2, webView, null);
                    }
                } catch (DataException e) {
                    AdLog.checkLevel(3);
                    App.instance.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                UrlOpener urlOpener = jsInterface.clickHandler;
                String str2 = parse.toString();
                urlOpener.open(str2, null, null);
                return;
            case 3:
                Boolean trackViews = (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.VIEW_TRACKING_ENABLED);
                // Both the stored flag and the current SDK settings must be on for the view to be
                // tracked.
                if (trackViews && SdkSettings.current.enabled) {
                    ((ViewTracker) obj2).track((View) obj);
                }
                return;
            case 4:
                NamedFutureWrapper namedFutureWrapper = (NamedFutureWrapper) obj;
                ((AdSession) obj2).delegate.callbackSink.post(new KeyStatus(11, namedFutureWrapper));
                return;
            case 5:
                WebView webView2 = (WebView) obj2;
                String str3 = (String) obj;
                WebViewScripts.evaluate(webView2, str3);
                return;
            default:
                OverlayServiceBinder overlayServiceBinder = (OverlayServiceBinder) obj2;
                Runnable runnable = (Runnable) obj;
                // There are three states. With no binder and no binding in progress, the runnable
                // is queued and binding starts. While binding is in progress, it is only queued.
                // Once bound, it runs at once.
                if (overlayServiceBinder.binder == null && !overlayServiceBinder.running) {
                    overlayServiceBinder.listener.log("Initiate binding to the service.");
                    synchronized (overlayServiceBinder.pending) {
                        // The runnable is queued before binding starts, so it waits in pending
                        // together with any runnables that arrive while binding.
                        overlayServiceBinder.pending.add(runnable);
                    }
                    OverlayConnection connection2 = new OverlayConnection(overlayServiceBinder);
                    overlayServiceBinder.connection = connection2;
                    overlayServiceBinder.running = true;
                    // Flag 1 is Context.BIND_AUTO_CREATE; bindService returns false when the
                    // binding can't be made.
                    if (!overlayServiceBinder.context.bindService(overlayServiceBinder.intent, connection2, 1)) {
                        overlayServiceBinder.listener.log("Failed to bind to the service.");
                        // On failure, running is reset and the queue is cleared, so queued
                        // runnables are dropped. Because binder is still null, the next call tries
                        // to bind again.
                        overlayServiceBinder.running = false;
                        synchronized (overlayServiceBinder.pending) {
                            overlayServiceBinder.pending.clear();
                        }
                    }
                } else if (overlayServiceBinder.running) {
                    overlayServiceBinder.listener.log("Waiting to bind to the service.");
                    synchronized (overlayServiceBinder.pending) {
                        overlayServiceBinder.pending.add(runnable);
                    }
                } else {
                    // Reached only when a binder exists and no binding is in progress.
                    runnable.run();
                }
                return;
            }
        }
    }
