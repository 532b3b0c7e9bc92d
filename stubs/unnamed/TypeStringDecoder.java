package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TypeStringDecoder" and the index) and nothing is decoded.
 */
public final class TypeStringDecoder {
    private TypeStringDecoder() {
    }

    public static String decode(int index) {
        return "TypeStringDecoder_" + index;
    }
}
