/*
 * Immutable wrapper around one boolean, with a shared FALSE instance; equality needs the exact
 * class and the same value, and hashCode maps false to 1 and true to 0.
 */
package unnamed;

public final class BooleanFlag {
    public static final BooleanFlag FALSE = new BooleanFlag(false);
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BooleanFlag.class != obj.getClass()) {
            return false;
        }
        return this.value == ((BooleanFlag) obj).value;
    }

    @Override
    public final int hashCode() {
        return !this.value ? 1 : 0;
    }
}
