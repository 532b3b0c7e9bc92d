package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TimeSectionStrings" and the index) and nothing is decoded.
 */
public final class TimeSectionStrings {
    private TimeSectionStrings() {
    }

    public static String decode(int index) {
        return "TimeSectionStrings_" + index;
    }
}
