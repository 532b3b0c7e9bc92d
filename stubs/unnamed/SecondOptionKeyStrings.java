package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondOptionKeyStrings" and the index) and nothing is decoded.
 */
public final class SecondOptionKeyStrings {
    private SecondOptionKeyStrings() {
    }

    public static String decode(int index) {
        return "SecondOptionKeyStrings_" + index;
    }
}
