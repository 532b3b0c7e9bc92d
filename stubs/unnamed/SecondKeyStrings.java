package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondKeyStrings" and the index) and nothing is decoded.
 */
public final class SecondKeyStrings {
    private SecondKeyStrings() {
    }

    public static String decodeString(int index) {
        return "SecondKeyStrings_" + index;
    }
}
