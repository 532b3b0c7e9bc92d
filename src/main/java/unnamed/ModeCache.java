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
    /** the parental lock (PrefKeys.lock) */
    public static volatile Boolean locked;
    /** the VOD details menu guard (PrefKeys.guardEnabled) */
    public static volatile Boolean guard;
    /** the restricted mode (Prefs.restrictedMode) */
    public static volatile Boolean restrictedMode;
    /** child mode (PrefKeys.childMode) */
    public static volatile Boolean childMode;
    /** the hints switched off (PrefKeys.hintsDisabled) */
    public static volatile Boolean hintsOff;
    /** the VOD catalogue's category dropdown (Prefs.categoryDropdown) */
    public static volatile Boolean categoryDropdown;
    /** the advanced settings shown (PrefKeys.showAdvanced) */
    public static volatile Boolean showAdvanced;

    private ModeCache() {
    }
}
