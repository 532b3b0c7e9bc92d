package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UriStrings" and the index) and nothing is decoded.
 */
public final class UriStrings {
    private UriStrings() {
    }

    public static String decode(int index) {
        return "UriStrings_" + index;
    }
}
