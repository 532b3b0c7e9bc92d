package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightGreen100Strings" and the index) and nothing is decoded.
 */
public final class LightGreen100Strings {
    private LightGreen100Strings() {
    }

    public static String decode(int index) {
        return "LightGreen100Strings_" + index;
    }
}
