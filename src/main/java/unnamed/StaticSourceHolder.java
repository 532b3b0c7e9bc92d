/*
 * Status provider that is never active and always returns the result object it was built with.
 */
package unnamed;

public final class StaticSourceHolder implements StatusProvider {
    public final AlwaysTrueResult source;

    @Override // unnamed.StatusProvider
    public final boolean isActive() {
        // Constant false, whatever the held source contains.
        return false;
    }

    public StaticSourceHolder(AlwaysTrueResult staticSource) {
        this.source = staticSource;
    }

    @Override // unnamed.StatusProvider
    public final AlwaysTrueResult getSession() {
        return this.source;
    }
}
