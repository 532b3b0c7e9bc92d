package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UrlMarkers" and the index) and nothing is decoded.
 */
public final class UrlMarkers {
    private UrlMarkers() {
    }

    public static String get(int index) {
        return "UrlMarkers_" + index;
    }
}
