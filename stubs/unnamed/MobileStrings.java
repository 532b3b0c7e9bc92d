package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("MobileStrings" and the index) and nothing is decoded.
 */
public final class MobileStrings {
    private MobileStrings() {
    }

    public static String decode(int index) {
        return "MobileStrings_" + index;
    }
}
