package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResolverPrimaryStrings" and the index) and nothing is decoded.
 */
public final class ResolverPrimaryStrings {
    private ResolverPrimaryStrings() {
    }

    public static String decode(int index) {
        return "ResolverPrimaryStrings_" + index;
    }
}
