package unnamed;

/** The key an entry is cached under: equal labels are the same key. */
public final class CacheKey {
    public final String label;

    public CacheKey(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CacheKey && Objects2.areEqual(this.label, ((CacheKey) obj).label);
    }

    @Override
    public final int hashCode() {
        return this.label == null ? 0 : this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "CacheKey(" + this.label + ")";
    }
}
