package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChannelKeyStrings" and the index) and nothing is decoded.
 */
public final class ChannelKeyStrings {
    private ChannelKeyStrings() {
    }

    public static String decode(int index) {
        return "ChannelKeyStrings_" + index;
    }
}
