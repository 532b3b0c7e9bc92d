package unnamed;

/**
 * Stand-in for the ad SDK's internals: a service of the ad graph made from its settings, its
 * environment, the adapter resolver and the context component (ServiceFactory20), kept as given.
 */
public final class Service20 {
    public final Settings2 settings;
    public final ListeningExecutor environment;
    public final AdapterResolver resolver;
    public final ContextComponent component;

    public Service20(Settings2 settings, ListeningExecutor environment, AdapterResolver resolver, ContextComponent component) {
        this.settings = settings;
        this.environment = environment;
        this.resolver = resolver;
        this.component = component;
    }
}
