package unnamed;

/**
 * The enum check that SessionMessage lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class ModeValidators {
    public static final ModeValidators verifier = new ModeValidators();

    public final boolean isInRange(int number) {
        return true;
    }
}
