/*
 * Holds the Android context and eight collaborators given at construction, and turns an ad request
 * configuration into a WebViewHost. Each createSource call derives StateFlags from the
 * configuration and takes its url. It then hands these to WebViewFactory.create, together with
 * every stored collaborator, the caller's clock source and metadata, and two fixed false flags.
 */
package unnamed;

import android.content.Context;

public final class ContentSourceFactory {
    public final Context context;
    public final RequestWrapper preferences;
    public final GestureEventHolder httpClient;
    public final VersionInfo logger;
    public final ResultHandler cookieJar;
    public final Policy playlistStore;
    public final EpgStore epgStore;
    public final Scale userAgentProvider;
    public final ClickUrlDecorator sessionStore;

    public ContentSourceFactory(Context context, RequestWrapper preferences, GestureEventHolder httpClient, VersionInfo logger, ResultHandler cookieJar, Policy playlistStore, EpgStore epgStore, Scale userAgentProvider, ClickUrlDecorator sessionStore) {
        this.context = context;
        this.preferences = preferences;
        this.httpClient = httpClient;
        this.logger = logger;
        this.cookieJar = cookieJar;
        this.playlistStore = playlistStore;
        this.epgStore = epgStore;
        this.userAgentProvider = userAgentProvider;
        this.sessionStore = sessionStore;
    }

    public final WebViewHost createSource(AdRequestConfig config, ClockSource clockSource, AdRequestMetadata metadata) throws ConfigException {
        StateFlags flags = StateFlags.fromFlags(config);
        String url = config.url;
        // A fresh callback is built around this factory on each call and passed as the receiver.
        ContentSourceCallback receiver = new ContentSourceCallback(this);
        return WebViewFactory.create(this.context, flags, url, false, false, preferences, httpClient, logger, receiver, cookieJar, playlistStore, clockSource, metadata, userAgentProvider, sessionStore);
    }
}
