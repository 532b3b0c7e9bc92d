package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RandomStrings" and the index) and nothing is decoded.
 */
public final class RandomStrings {
    private RandomStrings() {
    }

    public static String decode(int index) {
        return "RandomStrings_" + index;
    }
}
