package unnamed;

/**
 * Provides what the request module of an ad graph holds: the request options under each name the
 * graph reads them by, and the module's network factory. Both are read from the module on each call.
 */
public final class SignalsHolder implements Provider2 {
    public final AdRequestModule module;

    public SignalsHolder(AdRequestModule module) {
        this.module = module;
    }

    @Override
    public AdRequestOptions get() {
        AdRequestOptions options = module.requestOptions;
        DependencyProvider2.requireProvided(options);
        return options;
    }

    @Override
    public AdRequestOptions create() {
        return get();
    }

    public AdRequestOptions getRequestOptions() {
        return get();
    }

    public AdRequestOptions getOptions() {
        return get();
    }

    public AdRequestOptions options() {
        return get();
    }

    public AdRequestOptions getSignals() {
        return get();
    }

    public NetworkFactory provide() {
        NetworkFactory factory = module.networkFactory;
        DependencyProvider2.requireProvided(factory);
        return factory;
    }
}
