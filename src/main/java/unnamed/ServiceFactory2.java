/*
 * Builds a new MetadataService on each create call. Each dependency is pulled from its provider in
 * a fixed order: context, pattern settings, rate limiter, the event batch, a clock source, page
 * config and a name. The event batch is taken from the RequestContext held in configHolder and
 * passed to Preconditions.requireReturn before use. The providers themselves are stored as given,
 * and nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements Provider2 {

    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;
    public final ComponentHolder configHolder;
    public final ClockHolder2 configSource;
    public final Provider2 pageProvider;
    public final Provider2 cacheProvider;
    public final Provider2 nameProvider;

    public ServiceFactory2(ContextProvider2 contextSupplier, Provider2 settingsProvider, Provider2 cacheProvider, ComponentHolder configHolder, ClockHolder2 configSource, Provider2 pageProvider, Provider2 nameProvider) {
        this.contextProvider = contextSupplier;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.configHolder = configHolder;
        this.configSource = configSource;
        this.pageProvider = pageProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object create() {
        // The constructor accepts only a ContextProvider2 here, so this cast matches.
        Context context = ((ContextProvider2) this.contextProvider).get();
        PatternHolder patternHolder = (PatternHolder) this.settingsProvider.create();
        RateLimiter rateLimiter = (RateLimiter) this.cacheProvider.create();
        // configHolder.value must be a RequestContext whose eventBatch is a ResultPair, or the
        // casts fail.
        ResultPair eventBatch = (ResultPair) ((RequestContext) this.configHolder.value).eventBatch;
        Preconditions.requireReturn(eventBatch);
        ClockSource eventHandler = (ClockSource) this.configSource.get();
        PageConfig pageConfig = (PageConfig) this.pageProvider.create();
        String name = (String) this.nameProvider.create();
        return new MetadataService(context, patternHolder, rateLimiter, eventBatch, eventHandler, pageConfig, name);
    }
}
