package unnamed;

/**
 * The enum check that ConfigMessage11 lists in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class VersionVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();

    public final boolean isInRange(int number) {
        return true;
    }
}
