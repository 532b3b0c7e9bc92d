package unnamed;

public final class ConstantsHolder3 {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        // Reads the shared lookup so that its class is initialized together with this one.
        ExtensionLookup empty = ExtensionLookup.EMPTY;
    }
}
