/*
 * An Action that returns the same stored string on every invoke.
 */
package unnamed;

public final class StringSupplier implements Action {

    public final String value;

    public StringSupplier(String value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
