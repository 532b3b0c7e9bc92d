package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: a loader kept with its context holder and configuration. No ad is ever really loaded. */
public final class ConfiguredLoader {
    public final ContextHolder contextHolder;
    public final LoaderConfig config;

    public ConfiguredLoader(ContextHolder contextHolder, LoaderConfig config) {
        this.contextHolder = contextHolder;
        this.config = config;
    }
}
