package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: the metadata service ServiceFactory2 builds. It holds what
 * it is given; no ad metadata is ever fetched.
 */
public final class MetadataService {
    public final Context context;
    public final PatternHolder patternHolder;
    public final RateLimiter rateLimiter;
    public final ResultPair eventBatch;
    public final ClockSource eventHandler;
    public final PageConfig pageConfig;
    public final String name;

    public MetadataService(Context context, PatternHolder patternHolder, RateLimiter rateLimiter, ResultPair eventBatch, ClockSource eventHandler, PageConfig pageConfig, String name) {
        this.context = context;
        this.patternHolder = patternHolder;
        this.rateLimiter = rateLimiter;
        this.eventBatch = eventBatch;
        this.eventHandler = eventHandler;
        this.pageConfig = pageConfig;
        this.name = name;
    }
}
