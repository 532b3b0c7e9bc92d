package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables, the one DefaultValueSupplier2 reads as
 * LabelProvider (that name is the settings' label function SourceFactory makes): each hidden string
 * is given its own name ("LabelProvider" and the index) and nothing is decoded.
 */
public final class LabelProvider1 {
    private LabelProvider1() {
    }

    public static String decode(int index) {
        return "LabelProvider_" + index;
    }
}
