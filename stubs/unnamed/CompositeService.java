package unnamed;

/** Stand-in for the ad SDK's internals: a service made of an input and an output, kept as handed in. No ad is ever really loaded. */
public final class CompositeService {
    public final ServiceInput input;
    public final ServiceOutput output;

    public CompositeService(ServiceInput input, ServiceOutput output) {
        this.input = input;
        this.output = output;
    }
}
