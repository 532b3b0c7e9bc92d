package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ErrorStringDecoder" and the index) and nothing is decoded.
 */
public final class ErrorStringDecoder {
    private ErrorStringDecoder() {
    }

    public static String decode(int index) {
        return "ErrorStringDecoder_" + index;
    }
}
