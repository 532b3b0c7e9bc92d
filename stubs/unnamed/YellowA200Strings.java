package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("YellowA200Strings" and the index) and nothing is decoded.
 */
public final class YellowA200Strings {
    private YellowA200Strings() {
    }

    public static String decode(int index) {
        return "YellowA200Strings_" + index;
    }
}
