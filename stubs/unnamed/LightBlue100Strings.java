package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightBlue100Strings" and the index) and nothing is decoded.
 */
public final class LightBlue100Strings {
    private LightBlue100Strings() {
    }

    public static String decode(int index) {
        return "LightBlue100Strings_" + index;
    }
}
