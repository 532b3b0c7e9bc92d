package unnamed;

/**
 * The enum check that ProtoMessage3 lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class EnumVerifiers {
    public static final EnumVerifiers VERIFIER = new EnumVerifiers();

    public final boolean isInRange(int number) {
        return true;
    }
}
