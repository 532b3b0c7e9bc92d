package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("GreenA200Strings" and the index) and nothing is decoded.
 */
public final class GreenA200Strings {
    private GreenA200Strings() {
    }

    public static String decode(int index) {
        return "GreenA200Strings_" + index;
    }
}
