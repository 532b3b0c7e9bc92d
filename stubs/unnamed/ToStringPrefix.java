package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToStringPrefix" and the index) and nothing is decoded.
 */
public final class ToStringPrefix {
    private ToStringPrefix() {
    }

    public static String get(int index) {
        return "ToStringPrefix_" + index;
    }
}
