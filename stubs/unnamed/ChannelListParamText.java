package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChannelListParamText" and the index) and nothing is decoded.
 */
public final class ChannelListParamText {
    private ChannelListParamText() {
    }

    public static String get(int index) {
        return "ChannelListParamText_" + index;
    }
}
