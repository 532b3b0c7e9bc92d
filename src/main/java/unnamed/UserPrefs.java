package unnamed;

/**
 * User settings that SettingsLookup reads; the code names no keys, so each is stored under its
 * field's name (snake case). hiddenItems: the hidden entries, comma-joined in the form
 * ChannelHelper.Entry.Factory.parse reads (SettingsLookup kind 14).
 */
public final class UserPrefs {
    public static final ConfigKeys<String> hiddenItems = new ConfigKeys<>("hidden_items", "");
    /** The app a settings entry opens (SettingsLookup 28): its package; the key is the field's name. */
    public static final ActionPref actionTarget = new ActionPref("action_target", "");

    private UserPrefs() {
    }
}
