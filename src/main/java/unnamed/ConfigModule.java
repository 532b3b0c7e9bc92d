package unnamed;

/**
 * A stand-in for the ad SDK's internals: the module that hands out the ad config (MultiSupplier kind 1
 * reads its configProvider). Built on the services' clock (ServiceFactory11 kind 3) it has no config of
 * its own, so its provider gives an empty config.
 */
public final class ConfigModule {
    public final ServiceConfig clock;
    public final Provider2 configProvider;

    public ConfigModule(ServiceConfig clock) {
        this.clock = clock;
        this.configProvider = new Provider2() {
            @Override
            public Object get() {
                return new ConfigState(new org.json.JSONObject(), null);
            }
        };
    }

    public ConfigModule(Provider2 configProvider) {
        this.clock = null;
        this.configProvider = configProvider;
    }
}
