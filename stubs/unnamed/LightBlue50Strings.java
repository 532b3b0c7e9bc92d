package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightBlue50Strings" and the index) and nothing is decoded.
 */
public final class LightBlue50Strings {
    private LightBlue50Strings() {
    }

    public static String decode(int index) {
        return "LightBlue50Strings_" + index;
    }
}
