package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LightBlueA100Strings" and the index) and nothing is decoded.
 */
public final class LightBlueA100Strings {
    private LightBlueA100Strings() {
    }

    public static String decode(int index) {
        return "LightBlueA100Strings_" + index;
    }
}
