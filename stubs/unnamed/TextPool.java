package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextPool" and the index) and nothing is decoded.
 */
public final class TextPool {
    private TextPool() {
    }

    public static String get(int index) {
        return "TextPool_" + index;
    }
}
