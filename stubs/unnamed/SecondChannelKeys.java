package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SecondChannelKeys" and the index) and nothing is decoded.
 */
public final class SecondChannelKeys {
    private SecondChannelKeys() {
    }

    public static String get(int index) {
        return "SecondChannelKeys_" + index;
    }
}
