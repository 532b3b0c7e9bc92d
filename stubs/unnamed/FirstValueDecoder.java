package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FirstValueDecoder" and the index) and nothing is decoded.
 */
public final class FirstValueDecoder {
    private FirstValueDecoder() {
    }

    public static String decode(int index) {
        return "FirstValueDecoder_" + index;
    }
}
