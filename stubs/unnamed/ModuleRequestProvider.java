package unnamed;

/**
 * Stand-in for the ad SDK's internals: the binding that a module loader is built from, holding the
 * provider of the module's configuration and the provider of the app's context. No ad is ever
 * really loaded.
 */
public final class ModuleRequestProvider implements Provider2 {
    public final Object moduleProvider;
    public final Object contextProvider;

    public ModuleRequestProvider(Object moduleProvider, Object contextProvider) {
        this.moduleProvider = moduleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return this;
    }
}
