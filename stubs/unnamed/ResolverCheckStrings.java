package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ResolverCheckStrings" and the index) and nothing is decoded.
 */
public final class ResolverCheckStrings {
    private ResolverCheckStrings() {
    }

    public static String decode(int index) {
        return "ResolverCheckStrings_" + index;
    }
}
