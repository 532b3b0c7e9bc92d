package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("BlueGray300Strings" and the index) and nothing is decoded.
 */
public final class BlueGray300Strings {
    private BlueGray300Strings() {
    }

    public static String decode(int index) {
        return "BlueGray300Strings_" + index;
    }
}
