package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringResources1" and the index) and nothing is decoded.
 */
public final class StringResources1 {
    private StringResources1() {
    }

    public static String decode(int index) {
        return "StringResources1_" + index;
    }
}
