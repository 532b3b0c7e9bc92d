package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PackageStrings" and the index) and nothing is decoded.
 */
public final class PackageStrings {
    private PackageStrings() {
    }

    public static String decode(int index) {
        return "PackageStrings_" + index;
    }
}
