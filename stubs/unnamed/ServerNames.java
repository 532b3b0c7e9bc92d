package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ServerNames" and the index) and nothing is decoded.
 */
public final class ServerNames {
    private ServerNames() {
    }

    public static String get(int index) {
        return "ServerNames_" + index;
    }
}
