package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightGreenA100Strings" and the index) and nothing is decoded.
 */
public final class LightGreenA100Strings {
    private LightGreenA100Strings() {
    }

    public static String decode(int index) {
        return "LightGreenA100Strings_" + index;
    }
}
