/*
 * Wraps one fixed boolean so it can be passed around as an object.
 */
package unnamed;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
