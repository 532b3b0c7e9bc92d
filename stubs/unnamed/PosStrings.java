package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PosStrings" and the index) and nothing is decoded.
 */
public final class PosStrings {
    private PosStrings() {
    }

    public static String decode(int index) {
        return "PosStrings_" + index;
    }
}
