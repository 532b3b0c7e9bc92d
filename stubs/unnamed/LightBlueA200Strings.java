package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightBlueA200Strings" and the index) and nothing is decoded.
 */
public final class LightBlueA200Strings {
    private LightBlueA200Strings() {
    }

    public static String decode(int index) {
        return "LightBlueA200Strings_" + index;
    }
}
