package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AuthPathStrings" and the index) and nothing is decoded.
 */
public final class AuthPathStrings {
    private AuthPathStrings() {
    }

    public static String decode(int index) {
        return "AuthPathStrings_" + index;
    }
}
