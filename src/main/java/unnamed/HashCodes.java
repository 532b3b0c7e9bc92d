package unnamed;

/**
 * Hash code steps of the value classes: each adds one field's hash to the hash so far and
 * multiplies by the factor (31), and {@link #hash} spreads an object's hash over the low bits that
 * a hash table masks.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(int hash, int fieldHash, int factor) {
        return (hash + fieldHash) * factor;
    }

    public static int mix(int hash, long field, int factor) {
        return (hash + Long.hashCode(field)) * factor;
    }

    public static int combine(int fieldHash, int hash, int factor) {
        return (hash + fieldHash) * factor;
    }

    public static int withBoolean(int hash, int factor, boolean field) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    /** The object's hash (0 for null), spread so that nearby hashes land in different buckets. */
    public static int hash(Object obj) {
        int h = obj == null ? 0 : obj.hashCode();
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }
}
