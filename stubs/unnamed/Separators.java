package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the separator that joins a provider's
 * type and address in the backup import's duplicate check, SyncResponseHandler): each hidden
 * string is given its own name ("Separators" and the index) and nothing is decoded.
 */
public final class Separators {
    private Separators() {
    }

    public static String getSeparator(int index) {
        return "Separators_" + index;
    }
}
