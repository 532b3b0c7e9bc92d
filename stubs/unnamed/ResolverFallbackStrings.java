package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResolverFallbackStrings" and the index) and nothing is decoded.
 */
public final class ResolverFallbackStrings {
    private ResolverFallbackStrings() {
    }

    public static String decode(int index) {
        return "ResolverFallbackStrings_" + index;
    }
}
