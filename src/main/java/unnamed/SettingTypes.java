package unnamed;

/**
 * The two switches of the player-keys settings page (DialogClickHandler kind 1), one after the
 * primary and one after the extra player key; keys are the field names in snake case (Labels' rule).
 */
public final class SettingTypes {
    public static final EntryStyle primaryStyle = new EntryStyle("primary_style");
    public static final EntryStyle secondaryStyle = new EntryStyle("secondary_style");

    private SettingTypes() {
    }
}
