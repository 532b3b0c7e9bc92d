package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ArgKeys" and the index) and nothing is decoded.
 */
public final class ArgKeys {
    private ArgKeys() {
    }

    public static String decode(int index) {
        return "ArgKeys_" + index;
    }
}
