package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable86" and the index) and nothing is decoded.
 */
public final class StringTable86 {
    private StringTable86() {
    }

    public static String get(int index) {
        return "StringTable86_" + index;
    }
}
