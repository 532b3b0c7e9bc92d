package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RecordingItemStrings" and the index) and nothing is decoded.
 */
public final class RecordingItemStrings {
    private RecordingItemStrings() {
    }

    public static String get(int index) {
        return "RecordingItemStrings_" + index;
    }
}
