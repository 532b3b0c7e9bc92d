package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LoginKeyStrings" and the index) and nothing is decoded.
 */
public final class LoginKeyStrings {
    private LoginKeyStrings() {
    }

    public static String decode(int index) {
        return "LoginKeyStrings_" + index;
    }
}
