/*
 * Holds one int constant, NONE, set to zero in a static initializer.
 */
package unnamed;

public final class ConfigConstants {
    public static final int NONE;

    static {
        NONE = 0;
        ConfigConstants.class.getClassLoader();
    }
}
