package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueGray200Strings" and the index) and nothing is decoded.
 */
public final class BlueGray200Strings {
    private BlueGray200Strings() {
    }

    public static String decode(int index) {
        return "BlueGray200Strings_" + index;
    }
}
