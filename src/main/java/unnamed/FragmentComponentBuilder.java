package unnamed;

/** A builder of one of the app graph's child components: it is handed the app graph it builds from. */
public final class FragmentComponentBuilder {
    public final ModuleDependencies parent;

    public FragmentComponentBuilder(ModuleDependencies parent) {
        this.parent = parent;
    }
}
