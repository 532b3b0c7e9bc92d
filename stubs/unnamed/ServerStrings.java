package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ServerStrings" and the index) and nothing is decoded.
 */
public final class ServerStrings {
    private ServerStrings() {
    }

    public static String get(int index) {
        return "ServerStrings_" + index;
    }

    public static String getString(int index) {
        return "ServerStrings_" + index;
    }
}
