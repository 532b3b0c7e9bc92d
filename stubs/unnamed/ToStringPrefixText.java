package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToStringPrefixText" and the index) and nothing is decoded.
 */
public final class ToStringPrefixText {
    private ToStringPrefixText() {
    }

    public static String decode(int index) {
        return "ToStringPrefixText_" + index;
    }
}
