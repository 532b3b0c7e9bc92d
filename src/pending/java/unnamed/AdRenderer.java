/*
 * Turns a resolved ad response into a future for a rendered web view. convert creates the web view
 * host from the factory's loader, builds the ad view holder and a lazily initialised component
 * around it, then loads the response HTML into the host and maps the finished load through
 * AdRenderFunction on the factory's executor. When the logRenderingTimes flag is on, three timing
 * marks are written to the reporter's bundle along the way.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AdRenderer implements Converter3 {
    public final TaskRunner9 factory;
    public final ClockSource params;
    public final ResultPair holder;

    public AdRenderer(TaskRunner9 factory, ClockSource params, ResultPair holder, BindingConfig bindingConfig) {
        this.factory = factory;
        this.params = params;
        this.holder = holder;
    }

    @Override
    public final ListenableFuture2 convert(final Object o) throws ConfigException {
        final TaskRunner9 f = this.factory;
        final RwLogger logger = f.logger;
        final NetworkFactory settings = f.settings;
        final AdRequestInfo2 reporter = f.reporter;
        final BooleanFlagDefinition flag = FlagKeys.logRenderingTimes;
        final FeatureFlags flags = StoreHolder.INSTANCE.tertiaryStore;
        if ((Boolean) flags.resolveFlag(flag)) {
            final Bundle bundle = reporter.bundle;
            BundleEvents.record(App.instance.clock, bundle, "rendering-webview-creation-start");
        }
        final AdRequestConfig requestConfig = f.storeLoader;
        final ResultPair pair = holder;
        // The holder's common data must be an AdRequestMetadata, or the cast fails.
        final AdRequestMetadata metadata = (AdRequestMetadata) pair.second.commonData;
        final ContentSource source = settings.source;
        final ClockSource clock = this.params;
        final WebViewHost host = requestConfig.createSource(source, clock, metadata);
        final boolean secure = clock.secure;
        final AdResponse response = clock.adResponse;
        // The host is blocked exactly when the clock source is flagged secure.
        host.setBlocked(secure);

        if ((Boolean) flags.resolveFlag(flag)) {
            final Bundle bundle2 = reporter.bundle;
            BundleEvents.record(App.instance.clock, bundle2, "rendering-webview-creation-end");
        }
        final AdLoader loader = new AdLoader();
        final AdViewFactory scheduler = f.scheduler;
        final SessionContext sessionContext = new SessionContext(pair, clock, null);
        final Context context = f.context;
        final Channel config = f.config;
        final boolean fullscreen = f.fullscreen;
        final Scale scale = f.scale;
        final RateLimiter limiter = f.limiter;
        final AdViewHolder adViewHolder = new AdViewHolder(context, config, loader, clock, host, settings, fullscreen, logger, scale, limiter);
        final LazyInitializer lazyInit = scheduler.create(
                sessionContext,
                new ContextSetFactory(adViewHolder, host)
        );
        // The loader is attached to the component right after it is made, before its future gets a
        // listener.
        loader.attach(lazyInit);
        if ((Boolean) flags.resolveFlag(flag)) {
            final Bundle bundle3 = reporter.bundle;
            BundleEvents.record(App.instance.clock, bundle3, "rendering-ad-component-creation-end");
        }
        // When the component's future completes, AdRenderCallback runs with the host on the shared
        // service executor.
        lazyInit.future().addListener(new AdRenderCallback(host), ServiceExecutors.executor);
        String html = response.adHtml;
        final boolean valid = ((Boolean)flags.resolveFlag(FlagKeys.modifyAdHtml)).booleanValue();
        // The HTML is rewritten only when the modifyAdHtml flag is on and the component status
        // reports enabled; otherwise the response HTML is used as given.
        if (valid) {
            final boolean b = ((AdRequestMetadata2)lazyInit.status.get()).isEnabled();
            if (b) {
                html = ConfigProvider.apply(html, ConfigProvider.configFor(clock));
            }
        }
        // The logger is passed to tracking only for fullscreen ads.
        lazyInit.tracker().track(host, true, !f.fullscreen ? null : logger, reporter.bundle);
        lazyInit.tracker();

        return AdFutures.transform(AdResponseBuilder.load(host, response.adBaseUrl, html, reporter.bundle), new AdRenderFunction(host, clock, lazyInit), f.executor);
    }
}
