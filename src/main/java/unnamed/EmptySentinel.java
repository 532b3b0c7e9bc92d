/*
 * Holds one shared instance and a NONE constant whose value is null.
 */
package unnamed;

public final class EmptySentinel {
    public static final EmptySentinel INSTANCE = new EmptySentinel();
    public static final Object NONE = null;

    public EmptySentinel() {
    }
}
