package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightGreen50Strings" and the index) and nothing is decoded.
 */
public final class LightGreen50Strings {
    private LightGreen50Strings() {
    }

    public static String decode(int index) {
        return "LightGreen50Strings_" + index;
    }
}
