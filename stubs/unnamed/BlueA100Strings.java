package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueA100Strings" and the index) and nothing is decoded.
 */
public final class BlueA100Strings {
    private BlueA100Strings() {
    }

    public static String decode(int index) {
        return "BlueA100Strings_" + index;
    }
}
