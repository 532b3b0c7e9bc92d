/*
 * Immutable pair of an int level and a boolean flag, equal only to another IntBoolPair of exactly
 * this class with both fields matching.
 */
package unnamed;

public final class IntBoolPair {

    public final int level;
    public final boolean enabled;

    public IntBoolPair(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntBoolPair.class == o.getClass()) {
            IntBoolPair other = (IntBoolPair) o;
            return this.level == other.level && this.enabled == other.enabled;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: level 2 with enabled true hashes to 2 * 31 + 1 = 63.
        return (this.enabled ? 1 : 0) + ((this.level) * 31);
    }
}
