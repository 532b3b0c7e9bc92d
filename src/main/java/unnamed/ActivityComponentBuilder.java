package unnamed;

/** A builder of one of the app graph's child components: it is handed the app graph it builds from. */
public final class ActivityComponentBuilder {
    public final ModuleDependencies parent;

    public ActivityComponentBuilder(ModuleDependencies parent) {
        this.parent = parent;
    }
}
