package unnamed;

import android.view.ViewGroup;

import java.util.concurrent.Executor;

/**
 * A stand-in for the ad SDK's internals: the ad session that SessionFactory3 builds and a native
 * template ad (NativeCustomTemplateAdImpl) asks to take over a view. It keeps what it is handed
 * and takes over no view, so no ad is ever shown.
 */
public final class AdSessionConfig {
    public final ContextProvider contextProvider;
    public final AdRequestOptions requestOptions;
    public final ItemSource item;
    public final AdVideoHolder videoHolder;
    public final KeySource key;
    public final ValueHolder value;
    public final Executor executor;
    public final Executor2 authority;
    public final CacheHolder cache;

    public AdSessionConfig(ContextProvider contextProvider, AdRequestOptions requestOptions, ItemSource item,
            AdVideoHolder videoHolder, KeySource key, ValueHolder value, Executor executor, Executor2 authority,
            CacheHolder cache) {
        this.contextProvider = contextProvider;
        this.requestOptions = requestOptions;
        this.item = item;
        this.videoHolder = videoHolder;
        this.key = key;
        this.value = value;
        this.executor = executor;
        this.authority = authority;
        this.cache = cache;
    }

    /** Whether the session took over the given view (for its clicks): never, here. */
    public boolean takeOverView(ViewGroup view, boolean clickable) {
        return false;
    }
}
