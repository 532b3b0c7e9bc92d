package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LowBandStrings" and the index) and nothing is decoded.
 */
public final class LowBandStrings {
    private LowBandStrings() {
    }

    public static String decode(int index) {
        return "LowBandStrings_" + index;
    }
}
