/*
 * Turns any input value, which it ignores, into a future for a web view session. It creates a
 * WebViewHost from the stored config. It then either reuses the factory's cached state or
 * configures the input handler from the page settings. Finally it installs a SessionCallback that
 * holds the Deferred, starts loading the script, and returns that Deferred.
 */
package unnamed;

import android.content.Context;

public final class SessionOpener implements Converter3 {
    public final SessionFactory factory;
    public final AdRequestConfig options;
    public final ClockSource provider;
    public final AdRequestMetadata callbacks;
    public final String host;
    public final String path;

    public SessionOpener(SessionFactory factory, AdRequestConfig options, ClockSource provider, AdRequestMetadata callbacks, String host, String path) {
        this.factory = factory;
        this.options = options;
        this.provider = provider;
        this.callbacks = callbacks;
        this.host = host;
        this.path = path;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) throws ConfigException {
        SessionFactory sessionFactory = this.factory;
        WebViewHost webView = sessionFactory.hostFactory.create(this.options, this.provider, this.callbacks);
        Deferred deferred = new Deferred(webView);
        // A cached value selects the reuse path. Otherwise the input handler is configured from
        // scratch and the factory prepares the view.
        if (sessionFactory.cache.value != null) {
            sessionFactory.reuse(webView);
            webView.setClient(new StateFlags(5, 0, 0));
        } else {
            PageSettings pageSettings = sessionFactory.settingsProvider.settings;
            InputHandler inputHandler = webView.getInputHandler();
            Context context = sessionFactory.context;
            ErrorReporter2 errorReporter = new ErrorReporter2(context, null);
            inputHandler.configure(pageSettings, pageSettings, pageSettings, pageSettings, pageSettings, false, null, errorReporter, null, null, sessionFactory.listener, sessionFactory.configuration, sessionFactory.adOptions, null, pageSettings, null, null, null, null);
            SessionFactory.prepare(webView);
        }
        // Installed on both paths, after setClient or configure, and before the script starts
        // loading.
        webView.getInputHandler().callback = new SessionCallback(sessionFactory, webView, deferred);
        webView.loadScript(this.host, this.path);
        return deferred;
    }
}
