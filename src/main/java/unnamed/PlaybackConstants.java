/*
 * Holds one byte constant, DEFAULT_MODE, set to 3 in a static initializer.
 */
package unnamed;

public final class PlaybackConstants {
    public static final byte DEFAULT_MODE;

    static {
        DEFAULT_MODE = 3;
    }
}
