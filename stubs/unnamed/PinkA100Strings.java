package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PinkA100Strings" and the index) and nothing is decoded.
 */
public final class PinkA100Strings {
    private PinkA100Strings() {
    }

    public static String decode(int index) {
        return "PinkA100Strings_" + index;
    }
}
