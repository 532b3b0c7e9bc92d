package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyPool" and the index) and nothing is decoded.
 */
public final class KeyPool {
    private KeyPool() {
    }

    public static String decode(int index) {
        return "KeyPool_" + index;
    }
}
