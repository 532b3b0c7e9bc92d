package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PrefKeyStrings" and the index) and nothing is decoded.
 */
public final class PrefKeyStrings {
    private PrefKeyStrings() {
    }

    public static String decodeString(int index) {
        return "PrefKeyStrings_" + index;
    }
}
