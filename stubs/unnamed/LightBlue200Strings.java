package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightBlue200Strings" and the index) and nothing is decoded.
 */
public final class LightBlue200Strings {
    private LightBlue200Strings() {
    }

    public static String decode(int index) {
        return "LightBlue200Strings_" + index;
    }
}
