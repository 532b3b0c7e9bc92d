package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RecordSampleStrings" and the index) and nothing is decoded.
 */
public final class RecordSampleStrings {
    private RecordSampleStrings() {
    }

    public static String get(int index) {
        return "RecordSampleStrings_" + index;
    }
}
