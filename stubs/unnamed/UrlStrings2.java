package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlStrings2" and the index) and nothing is decoded.
 */
public final class UrlStrings2 {
    private UrlStrings2() {
    }

    public static String decode(int index) {
        return "UrlStrings2_" + index;
    }
}
