/*
 * Exposes one shared BooleanArrayField, created when the class is initialized.
 */
package unnamed;

public final class SingletonHolder2 {
    public static final BooleanArrayField instance = new BooleanArrayField();

    static {
        new BerSet();
    }
}
