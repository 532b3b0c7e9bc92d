package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UtcOffsets" and the index) and nothing is decoded.
 */
public final class UtcOffsets {
    private UtcOffsets() {
    }

    public static String describe(int index) {
        return "UtcOffsets_" + index;
    }
}
