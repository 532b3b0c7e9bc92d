package unnamed;

/** A stand-in for the ad SDK's internals: the client SwitchingProvider2 kind 0 builds; holds its config. */
public final class ConfiguredClient {
    public final ClientConfig config;

    public ConfiguredClient(ClientConfig config) {
        this.config = config;
    }
}
