package unnamed;

/**
 * Settings that the channel list reads very often, kept after their first read for the rest of the
 * run (null: not read yet).
 */
public final class ModeCache {
    /** kids mode (PrefKeys.kidsMode) */
    public static volatile Boolean kidsMode;
    /** the mode override setting */
    public static volatile Boolean override;

    private ModeCache() {
    }
}
