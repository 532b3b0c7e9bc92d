package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueA200Strings" and the index) and nothing is decoded.
 */
public final class BlueA200Strings {
    private BlueA200Strings() {
    }

    public static String decode(int index) {
        return "BlueA200Strings_" + index;
    }
}
