package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LastValueStrings" and the index) and nothing is decoded.
 */
public final class LastValueStrings {
    private LastValueStrings() {
    }

    public static String decodeString(int index) {
        return "LastValueStrings_" + index;
    }
}
