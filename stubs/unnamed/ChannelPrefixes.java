package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChannelPrefixes" and the index) and nothing is decoded.
 */
public final class ChannelPrefixes {
    private ChannelPrefixes() {
    }

    public static String forKind(int index) {
        return "ChannelPrefixes_" + index;
    }
}
