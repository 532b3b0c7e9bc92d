package unnamed;

/** Stand-in for the ad SDK's internals: a request config wrapped for the graph (ProducerSupplier kind 7 wraps ConfigHolder3's config). */
public final class ExtrasWrapper {
    public final int kind;
    public final Object config;

    public ExtrasWrapper(int kind, Object config) {
        this.kind = kind;
        this.config = config;
    }
}
