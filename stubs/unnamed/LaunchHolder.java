package unnamed;

/** Stand-in for the ad SDK's internals: a binding that holds the app's launch info (ProducerSupplier's default kind reads source.enabled). */
public final class LaunchHolder {
    public final Object source;

    public LaunchHolder(Object source) {
        this.source = source;
    }
}
