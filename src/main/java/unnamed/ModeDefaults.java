/*
 * Holds the constant default mode, 0, set once when the class loads.
 */
package unnamed;

public final class ModeDefaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ModeDefaults.class.getClassLoader();
    }
}
