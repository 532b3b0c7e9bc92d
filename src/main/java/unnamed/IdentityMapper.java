/*
 * Returns its argument unchanged, cast to String, so non-String input throws ClassCastException.
 */
package unnamed;

public final class IdentityMapper implements UnaryFunction {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object invoke(Object key) {
        return (String) key;
    }
}
