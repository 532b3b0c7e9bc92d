package unnamed;

/** Stand-in for the ad SDK's internals: a context-bound service's parameters, kept as handed in. No ad is ever really loaded. */
public final class ServiceParams {
    public final ParamsSource source;
    public final ParamsOptions options;

    public ServiceParams(ParamsSource source, ParamsOptions options) {
        this.source = source;
        this.options = options;
    }
}
