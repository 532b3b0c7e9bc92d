package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PinkA200Strings" and the index) and nothing is decoded.
 */
public final class PinkA200Strings {
    private PinkA200Strings() {
    }

    public static String decode(int index) {
        return "PinkA200Strings_" + index;
    }
}
