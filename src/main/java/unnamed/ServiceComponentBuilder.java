package unnamed;

/** A builder of one of the app graph's child components: it is handed the app graph it builds from. */
public final class ServiceComponentBuilder {
    public final ModuleDependencies parent;

    public ServiceComponentBuilder(ModuleDependencies parent) {
        this.parent = parent;
    }
}
