package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TokenKeyStrings" and the index) and nothing is decoded.
 */
public final class TokenKeyStrings {
    private TokenKeyStrings() {
    }

    public static String lookup(int index) {
        return "TokenKeyStrings_" + index;
    }
}
