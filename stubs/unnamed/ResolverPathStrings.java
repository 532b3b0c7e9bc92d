package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResolverPathStrings" and the index) and nothing is decoded.
 */
public final class ResolverPathStrings {
    private ResolverPathStrings() {
    }

    public static String decode(int index) {
        return "ResolverPathStrings_" + index;
    }
}
