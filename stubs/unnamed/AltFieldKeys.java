package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AltFieldKeys" and the index) and nothing is decoded.
 */
public final class AltFieldKeys {
    private AltFieldKeys() {
    }

    public static String get(int index) {
        return "AltFieldKeys_" + index;
    }
}
