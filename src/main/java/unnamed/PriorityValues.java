package unnamed;

/**
 * The enum check that MetadataMessage's message info lists beside its enum field. Neither the
 * message nor its builder names the enum's values, so every number is taken as known.
 */
public final class PriorityValues {
    public static final PriorityValues VERIFIER = new PriorityValues();

    public final boolean isInRange(int number) {
        return true;
    }
}
