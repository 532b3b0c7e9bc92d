package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AmberA100Strings" and the index) and nothing is decoded.
 */
public final class AmberA100Strings {
    private AmberA100Strings() {
    }

    public static String decode(int index) {
        return "AmberA100Strings_" + index;
    }
}
