package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PasswordKeyStrings" and the index) and nothing is decoded.
 */
public final class PasswordKeyStrings {
    private PasswordKeyStrings() {
    }

    public static String decode(int index) {
        return "PasswordKeyStrings_" + index;
    }
}
