package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ThirdOptionKeyStrings" and the index) and nothing is decoded.
 */
public final class ThirdOptionKeyStrings {
    private ThirdOptionKeyStrings() {
    }

    public static String decode(int index) {
        return "ThirdOptionKeyStrings_" + index;
    }
}
