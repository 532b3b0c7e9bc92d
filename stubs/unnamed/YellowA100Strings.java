package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("YellowA100Strings" and the index) and nothing is decoded.
 */
public final class YellowA100Strings {
    private YellowA100Strings() {
    }

    public static String decode(int index) {
        return "YellowA100Strings_" + index;
    }
}
