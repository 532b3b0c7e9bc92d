package unnamed;

/**
 * The enum check that MessageSettings and ProtoRecord5 list in their message info beside an enum
 * field. Neither message names the enum's values, so every number is taken as known.
 */
public final class FieldVerifiers {
    public static final FieldVerifiers verifier = new FieldVerifiers();
    public static final FieldVerifiers DEFAULT = verifier;

    public final boolean isInRange(int number) {
        return true;
    }
}
