package unnamed;

/** Stand-in for the ad SDK's internals: a config value (a flag byte and a number) a ContextBundle carries. No ad is ever really loaded. */
public final class PrimaryConfig {
    public final byte flag;
    public final int value;

    public PrimaryConfig(byte flag, int value) {
        this.flag = flag;
        this.value = value;
    }
}
