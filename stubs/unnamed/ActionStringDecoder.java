package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ActionStringDecoder" and the index) and nothing is decoded.
 */
public final class ActionStringDecoder {
    private ActionStringDecoder() {
    }

    public static String decode(int index) {
        return "ActionStringDecoder_" + index;
    }
}
