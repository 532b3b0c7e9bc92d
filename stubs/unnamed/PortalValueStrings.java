package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PortalValueStrings" and the index) and nothing is decoded.
 */
public final class PortalValueStrings {
    private PortalValueStrings() {
    }

    public static String decode(int index) {
        return "PortalValueStrings_" + index;
    }
}
