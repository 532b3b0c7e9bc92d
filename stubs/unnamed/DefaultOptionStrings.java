package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultOptionStrings" and the index) and nothing is decoded.
 */
public final class DefaultOptionStrings {
    private DefaultOptionStrings() {
    }

    public static String decode(int index) {
        return "DefaultOptionStrings_" + index;
    }
}
