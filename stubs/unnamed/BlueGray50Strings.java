package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueGray50Strings" and the index) and nothing is decoded.
 */
public final class BlueGray50Strings {
    private BlueGray50Strings() {
    }

    public static String decode(int index) {
        return "BlueGray50Strings_" + index;
    }
}
