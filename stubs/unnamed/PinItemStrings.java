package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PinItemStrings" and the index) and nothing is decoded.
 */
public final class PinItemStrings {
    private PinItemStrings() {
    }

    public static String get(int index) {
        return "PinItemStrings_" + index;
    }
}
