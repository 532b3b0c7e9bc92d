package unnamed;

/** A builder of one of the app graph's child components: it is handed the app graph it builds from. */
public final class ViewComponentBuilder {
    public final ModuleDependencies parent;

    public ViewComponentBuilder(ModuleDependencies parent) {
        this.parent = parent;
    }
}
