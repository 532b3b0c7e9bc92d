package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PinAltItemStrings" and the index) and nothing is decoded.
 */
public final class PinAltItemStrings {
    private PinAltItemStrings() {
    }

    public static String get(int index) {
        return "PinAltItemStrings_" + index;
    }
}
