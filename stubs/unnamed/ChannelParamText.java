package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChannelParamText" and the index) and nothing is decoded.
 */
public final class ChannelParamText {
    private ChannelParamText() {
    }

    public static String get(int index) {
        return "ChannelParamText_" + index;
    }
}
