/*
 * Provider whose get builds a new NativeCustomTemplateAdImpl from a context, the video holder in
 * settings, the session config from the repository and the InternalNativeAd from the dispatcher.
 */
package unnamed;

import android.content.Context;

public final class TrackerFactory implements Provider2 {
    public final DependencyProvider2 wrapper;
    public final IndexedModule settings;
    public final SessionFactory3 repository;
    public final NativeAdProvider dispatcher;

    public TrackerFactory(ContextProvider2 wrapper, IndexedModule settings, SessionFactory3 repository, NativeAdProvider dispatcher) {
        this.wrapper = wrapper;
        this.settings = settings;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object get() {
        // The constructor only accepts a ContextProvider2, so this cast matches what was stored.
        Context ctx = ((ContextProvider2) this.wrapper).context();
        AdVideoHolder view = this.settings.getVideoHolder();
        // Each call asks the repository and the dispatcher again, so every ad gets the config and
        // ad they return at that moment.
        AdSessionConfig config = this.repository.get();
        InternalNativeAd internalNativeAd = (InternalNativeAd) this.dispatcher.get();
        return new NativeCustomTemplateAdImpl(ctx, view, config, internalNativeAd);
    }
}
