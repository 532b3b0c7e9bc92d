package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NoteStrings" and the index) and nothing is decoded.
 */
public final class NoteStrings {
    private NoteStrings() {
    }

    public static String get(int index) {
        return "NoteStrings_" + index;
    }
}
