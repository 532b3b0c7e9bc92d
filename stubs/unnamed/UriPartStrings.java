package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UriPartStrings" and the index) and nothing is decoded.
 */
public final class UriPartStrings {
    private UriPartStrings() {
    }

    public static String decode(int index) {
        return "UriPartStrings_" + index;
    }
}
