package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToStringSuffix" and the index) and nothing is decoded.
 */
public final class ToStringSuffix {
    private ToStringSuffix() {
    }

    public static String get(int index) {
        return "ToStringSuffix_" + index;
    }
}
