package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightGreen200Strings" and the index) and nothing is decoded.
 */
public final class LightGreen200Strings {
    private LightGreen200Strings() {
    }

    public static String decode(int index) {
        return "LightGreen200Strings_" + index;
    }
}
