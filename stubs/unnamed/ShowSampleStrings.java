package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ShowSampleStrings" and the index) and nothing is decoded.
 */
public final class ShowSampleStrings {
    private ShowSampleStrings() {
    }

    public static String get(int index) {
        return "ShowSampleStrings_" + index;
    }
}
