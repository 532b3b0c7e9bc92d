/*
 * Immutable wrapper around one int value, read through getValue.
 */
package unnamed;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
