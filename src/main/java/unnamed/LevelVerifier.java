package unnamed;

/**
 * The enum check that AdConfigMessage lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class LevelVerifier {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    public final boolean isInRange(int number) {
        return true;
    }
}
