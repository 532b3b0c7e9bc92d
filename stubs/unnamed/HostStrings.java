package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HostStrings" and the index) and nothing is decoded.
 */
public final class HostStrings {
    private HostStrings() {
    }

    public static String decode(int index) {
        return "HostStrings_" + index;
    }
}
