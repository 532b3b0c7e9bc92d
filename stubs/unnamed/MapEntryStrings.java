package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the one the item editor joins a map's key
 * and value with): each hidden string is given its own name ("MapEntryStrings" and the index) and
 * nothing is decoded.
 */
public final class MapEntryStrings {
    private MapEntryStrings() {
    }

    public static String decode(int index) {
        return "MapEntryStrings_" + index;
    }
}
