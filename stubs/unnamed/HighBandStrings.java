package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HighBandStrings" and the index) and nothing is decoded.
 */
public final class HighBandStrings {
    private HighBandStrings() {
    }

    public static String decode(int index) {
        return "HighBandStrings_" + index;
    }
}
