package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Where the flags (WireBuffer) find their value provider. While none is set, each flag answers its
 * default and tells the listener, if one is set, that the provider is missing.
 */
public final class FlagOverrides {
    public static final AtomicReference<FlagValueProvider> provider = new AtomicReference<>();
    public static volatile Listener listener;

    private FlagOverrides() {
    }

    public static Listener getListener() {
        return listener;
    }

    /** Told when a flag is read before any provider is set. */
    public interface Listener {
        void onProviderMissing();
    }
}
