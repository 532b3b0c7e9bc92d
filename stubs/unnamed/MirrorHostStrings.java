package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MirrorHostStrings" and the index) and nothing is decoded.
 */
public final class MirrorHostStrings {
    private MirrorHostStrings() {
    }

    public static String get(int index) {
        return "MirrorHostStrings_" + index;
    }
}
