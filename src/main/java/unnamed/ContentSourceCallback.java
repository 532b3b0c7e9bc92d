package unnamed;

/**
 * A stand-in for the ad SDK's internals: what an ad web view made by ContentSourceFactory would
 * report back to it. It holds its factory and hears nothing, since no web view is made.
 */
public final class ContentSourceCallback {
    public final ContentSourceFactory factory;

    public ContentSourceCallback(ContentSourceFactory factory) {
        this.factory = factory;
    }
}
