package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HiddenStrings" and the index) and nothing is decoded.
 */
public final class HiddenStrings {
    private HiddenStrings() {
    }

    public static String decode(int index) {
        return "HiddenStrings_" + index;
    }
}
