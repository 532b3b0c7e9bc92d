package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("GuideItemStrings" and the index) and nothing is decoded.
 */
public final class GuideItemStrings {
    private GuideItemStrings() {
    }

    public static String get(int index) {
        return "GuideItemStrings_" + index;
    }
}
