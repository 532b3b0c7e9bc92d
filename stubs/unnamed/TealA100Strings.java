package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TealA100Strings" and the index) and nothing is decoded.
 */
public final class TealA100Strings {
    private TealA100Strings() {
    }

    public static String decode(int index) {
        return "TealA100Strings_" + index;
    }
}
