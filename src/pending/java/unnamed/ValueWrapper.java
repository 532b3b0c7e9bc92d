/*
 * Wraps a ValueType so that equality and hashing delegate to it: two wrappers are equal exactly
 * when their values are equal.
 */
package unnamed;

public final class ValueWrapper {
    public final ValueType value;

    static {
        new BitSetBuilder().build();
        int version = Platform.version;
        Integer.toString(0, 36);
    }

    public ValueWrapper(ValueType value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { // quick check
            return true;
        }
        if (!(o instanceof ValueWrapper)) {
            return false;
        }
        ValueWrapper other = (ValueWrapper) o;
        // A null value makes equals and hashCode throw NullPointerException.
        return this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
