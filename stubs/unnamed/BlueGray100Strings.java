package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueGray100Strings" and the index) and nothing is decoded.
 */
public final class BlueGray100Strings {
    private BlueGray100Strings() {
    }

    public static String decode(int index) {
        return "BlueGray100Strings_" + index;
    }
}
