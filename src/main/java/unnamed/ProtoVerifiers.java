package unnamed;

/**
 * The enum check that ProtoMessage12 lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class ProtoVerifiers {
    public static final ProtoVerifiers enumVerifier = new ProtoVerifiers();

    public final boolean isInRange(int number) {
        return true;
    }
}
