package unnamed;

/**
 * The enum check that OptionsMessage lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class FlagVerifier {
    public static final FlagVerifier INSTANCE = new FlagVerifier();

    public final boolean isInRange(int number) {
        return true;
    }
}
