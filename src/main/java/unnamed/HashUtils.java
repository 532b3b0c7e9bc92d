package unnamed;

/**
 * Hash code steps for whole numbers, the int form of PaddingUtils' string and flag steps; note
 * the value comes first here.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a hash code: (hash plus the value's hash) times the multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
