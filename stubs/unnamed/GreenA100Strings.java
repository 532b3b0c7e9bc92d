package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("GreenA100Strings" and the index) and nothing is decoded.
 */
public final class GreenA100Strings {
    private GreenA100Strings() {
    }

    public static String decode(int index) {
        return "GreenA100Strings_" + index;
    }
}
