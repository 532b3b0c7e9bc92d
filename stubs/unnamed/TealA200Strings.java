package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TealA200Strings" and the index) and nothing is decoded.
 */
public final class TealA200Strings {
    private TealA200Strings() {
    }

    public static String decode(int index) {
        return "TealA200Strings_" + index;
    }
}
