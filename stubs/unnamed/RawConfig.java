package unnamed;

/** Stand-in for the ad SDK's internals: a config's raw JSON text as a provider of the ad graph holds it (ProducerSupplier kind 1 parses it). */
public final class RawConfig {
    public final String json;

    public RawConfig(String json) {
        this.json = json;
    }
}
