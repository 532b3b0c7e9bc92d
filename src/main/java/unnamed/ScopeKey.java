package unnamed;

/** The key of a scoped child component of the app graph. */
public final class ScopeKey {
}
