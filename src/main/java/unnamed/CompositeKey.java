/*
 * Immutable key made of a name and a boxed version, compared and hashed field by field so it can
 * serve as a hash map key.
 */
package unnamed;

public final class CompositeKey {
    public final String name;
    public final Long version;

    public CompositeKey(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) object;
        if (!this.name.equals(other.name)) {
            return false;
        }
        Long otherVersion = other.version;
        Long version = this.version;
        // The version is boxed, so this branch compares by value, and a null version on both sides
        // counts as equal.
        if (version != null) {
            return version.equals(otherVersion);
        }
        return otherVersion == null;
    }

    @Override
    public final int hashCode() {
        int n = this.name.hashCode();
        Long l = this.version;
        int n3 = l != null ? l.hashCode() : 0;
        // Combines the two hashes in the usual 31-multiplier way; a null version adds 0, so the
        // result is 31 times the name's hash.
        return n * 31 + n3;
    }
}
