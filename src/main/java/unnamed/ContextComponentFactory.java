package unnamed;

/**
 * Stand-in for the ad SDK's internals: the ad graph's context module, holding the provider of the
 * context and the (optional) options the context component is built with (ServiceFactory20).
 */
public final class ContextComponentFactory {
    public final DependencyProvider2 contextProvider;
    public final OptionalValue options;

    public ContextComponentFactory(DependencyProvider2 contextProvider, OptionalValue options) {
        this.contextProvider = contextProvider;
        this.options = options;
    }
}
