package unnamed;

/**
 * A stand-in for the ad SDK's internals: a graph binding that hands on the provider it wraps
 * (ServiceFactory16 kind 2 and ProviderFactory4 read its provider).
 */
public final class ServiceFactory12 implements Provider2 {
    public final Provider2 provider;

    public ServiceFactory12(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
