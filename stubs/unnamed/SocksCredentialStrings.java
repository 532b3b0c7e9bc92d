package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SocksCredentialStrings" and the index) and nothing is decoded.
 */
public final class SocksCredentialStrings {
    private SocksCredentialStrings() {
    }

    public static String decode(int index) {
        return "SocksCredentialStrings_" + index;
    }
}
