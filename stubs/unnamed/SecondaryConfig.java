package unnamed;

/** Stand-in for the ad SDK's internals: a config number a ContextBundle carries. No ad is ever really loaded. */
public final class SecondaryConfig {
    public final int value;

    public SecondaryConfig(int value) {
        this.value = value;
    }
}
