package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightGreenA200Strings" and the index) and nothing is decoded.
 */
public final class LightGreenA200Strings {
    private LightGreenA200Strings() {
    }

    public static String decode(int index) {
        return "LightGreenA200Strings_" + index;
    }
}
