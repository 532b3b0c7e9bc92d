package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MirrorNames" and the index) and nothing is decoded.
 */
public final class MirrorNames {
    private MirrorNames() {
    }

    public static String get(int index) {
        return "MirrorNames_" + index;
    }
}
