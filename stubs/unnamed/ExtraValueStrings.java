package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraValueStrings" and the index) and nothing is decoded.
 */
public final class ExtraValueStrings {
    private ExtraValueStrings() {
    }

    public static String decode(int index) {
        return "ExtraValueStrings_" + index;
    }
}
