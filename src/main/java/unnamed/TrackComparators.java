package unnamed;

/** The orderings the track comparators share. */
public final class TrackComparators {
    /** Track values ascending, unknown first; the quality order of tracks within the limits. */
    public static final ValueOrdering VALUE_ORDER = new ValueOrdering();

    private TrackComparators() {
    }
}
