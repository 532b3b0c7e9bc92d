package unnamed;

/**
 * A label set that a settings entry edits in the place of a preference (AppLifecycle slot 7):
 * DialogClickHandler kind 1's player-key screen shows two of them (DialogClickHandler.SettingTypes).
 * Stored under its key like any label set (meaning read from its shape only).
 */
public class EntryStyle extends Labels {
    public EntryStyle(String key) {
        super(key, false, null, false, null, false, null, 0);
    }
}
