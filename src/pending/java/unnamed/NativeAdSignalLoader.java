/*
 * Builds a web view host for an ad request and returns a Deferred tied to that host. convert
 * creates the host, configures its input handler with defaults and limits, and registers two
 * script handlers by path. It then marks the handler ready under its lock, hands the Deferred to a
 * result forwarder set as the listener, and finally loads the base URL with the HTML content.
 */
package unnamed;

public final class NativeAdSignalLoader implements AdRenderer {

    public final Params host;
    public final AdRequestConfig requestParams;
    public final AdRequestMetadata adFormat;
    public final String baseUrl;
    public final ClockSource adSize;
    public final String htmlContent;

    public NativeAdSignalLoader(Params host, AdRequestConfig requestParams, ClockSource adSize, AdRequestMetadata adFormat, String baseUrl, String htmlContent) {
        this.host = host;
        this.requestParams = requestParams;
        this.adSize = adSize;
        this.adFormat = adFormat;
        this.baseUrl = baseUrl;
        this.htmlContent = htmlContent;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) throws ConfigException {
        Params params = this.host;
        AdRequestConfig adRequestConfig = this.requestParams;
        ClockSource clockSource = this.adSize;
        AdRequestMetadata requestMetadata = this.adFormat;
        String str = this.baseUrl;
        WebViewHost webViewHost = params.webViewFactory.create(adRequestConfig, clockSource, requestMetadata);
        Deferred deferred = new Deferred(webViewHost);
        AdSlotDefaults defaults = params.defaults.value;
        webViewHost.getInputHandler().configure(defaults, defaults, defaults, defaults, defaults, false, null, new ErrorReporter2(params.context, null), null, null, params.adTimeout, params.adRetries, params.adLimit, null, defaults, null, null, null, null);
        webViewHost.evaluateScript("/getNativeAdViewSignals", NativeAdHandlers.signalsHandler);
        webViewHost.evaluateScript("/getNativeClickMeta", NativeAdHandlers.clickMetaHandler);
        InputHandler inputHandler = webViewHost.getInputHandler();
        // The ready flag is set while holding the handler's lock, so threads that read it under
        // the same lock see the update.
        synchronized (inputHandler.lock) {
            inputHandler.ready = true;
        }
        // The listener is set before the content loads, so results produced while loading reach
        // the Deferred.
        webViewHost.getInputHandler().resultListener = new ResultForwarder(9, deferred);
        webViewHost.loadScript(str, this.htmlContent);
        return deferred;
    }
}
