/*
 * The value field is public and mutable; getValue returns whatever it currently holds.
 */
package unnamed;

/** Holds one value. */
public final class ValueBox<T> {
    public T value;

    public ValueBox(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }
}
