package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChannelParamStrings" and the index) and nothing is decoded.
 */
public final class ChannelParamStrings {
    private ChannelParamStrings() {
    }

    public static String decode(int index) {
        return "ChannelParamStrings_" + index;
    }
}
