package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FallbackStrings" and the index) and nothing is decoded.
 */
public final class FallbackStrings {
    private FallbackStrings() {
    }

    public static String decode(int index) {
        return "FallbackStrings_" + index;
    }
}
