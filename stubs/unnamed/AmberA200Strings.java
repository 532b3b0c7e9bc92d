package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AmberA200Strings" and the index) and nothing is decoded.
 */
public final class AmberA200Strings {
    private AmberA200Strings() {
    }

    public static String decode(int index) {
        return "AmberA200Strings_" + index;
    }
}
