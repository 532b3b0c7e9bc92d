package unnamed;

/**
 * Stand-in for the ad SDK's internals: the per-request context a signal task or session factory
 * carries; provide hands back the value it was made with (none for a fresh one). App's factory
 * makes a fresh one for each SignalTask. No ad is ever really loaded.
 */
public class ContextProvider {
    private final Object value;

    /** The value it was made with, read as the request's context (TrackLabelFormatter). */
    public final Object context;

    public ContextProvider() {
        this(null);
    }

    public ContextProvider(Object value) {
        this.value = value;
        this.context = value;
    }

    public Object provide() {
        return this.value;
    }

    /** provide under the name the ad graph's providers use (ServiceProvider2 kind 1). */
    public Object get() {
        return provide();
    }

    /** Makes a fresh ContextProvider per call. */
    public static final class Factory {
        public ContextProvider create() {
            return new ContextProvider();
        }
    }
}
