package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ThreadNameStrings" and the index) and nothing is decoded.
 */
public final class ThreadNameStrings {
    private ThreadNameStrings() {
    }

    public static String decode(int index) {
        return "ThreadNameStrings_" + index;
    }
}
