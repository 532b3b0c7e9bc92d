package unnamed;

/**
 * Reads one entry of the ad flags' allowed-classes list (MapFactory keys the snapshot by the raw
 * entry): the entry's name without surrounding blanks.
 */
public final class ValueParser {
    private ValueParser() {
    }

    public static String parse(String entry) {
        return entry.trim();
    }
}
