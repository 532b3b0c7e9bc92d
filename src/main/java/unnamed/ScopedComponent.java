package unnamed;

/** A child component of the app graph for one scope key. */
public final class ScopedComponent {
    public final ModuleDependencies parent;
    public final ScopeKey scopeKey;

    public ScopedComponent(ModuleDependencies parent, ScopeKey scopeKey) {
        this.parent = parent;
        this.scopeKey = scopeKey;
    }
}
