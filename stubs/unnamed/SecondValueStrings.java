package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondValueStrings" and the index) and nothing is decoded.
 */
public final class SecondValueStrings {
    private SecondValueStrings() {
    }

    public static String decodeString(int index) {
        return "SecondValueStrings_" + index;
    }
}
