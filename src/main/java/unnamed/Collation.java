package unnamed;

import java.text.Collator;

/**
 * Compares titles in the order of the device's language, ignoring case and accents, so that
 * titles that differ only in those compare equal.
 */
public final class Collation {
    private static final Collator COLLATOR;

    static {
        COLLATOR = Collator.getInstance();
        COLLATOR.setStrength(Collator.PRIMARY);
    }

    private Collation() {
    }

    /** A null title sorts before any other. */
    public static int compare(String first, String second) {
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? -1 : 1;
        }
        synchronized (COLLATOR) {
            return COLLATOR.compare(first, second);
        }
    }
}
