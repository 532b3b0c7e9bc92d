package unnamed;

/**
 * The enum check that TimeRangeMessage lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValueVerifier();

    public final boolean isInRange(int number) {
        return true;
    }
}
