package unnamed;

/** A stand-in for the ad SDK's internals: a service built with its config (holds it). */
public final class ConfiguredService {
    public final ServiceConfig config;

    public ConfiguredService(ServiceConfig config) {
        this.config = config;
    }
}
